/*
 * Tests the full-screen viewer opened on three photos of the first album at the middle one. It
 * checks the position title and the selection toggle, which writes the saved selection and reloads
 * the pager. It also covers sharing the shown image and opening while the server can't be reached.
 * intent builds the same request for every test, and open waits until the pager has an adapter so
 * that nothing reads the pager before the adapter is set.
 */
package com.example.mystudapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.mystudapp.R;
import com.example.mystudapp.StudioTestSupport;
import com.example.mystudapp.adapters.ImageViewPagerAdapter;
import com.example.mystudapp.models.MyPhotos;
import com.example.mystudapp.models.Person;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest extends StudioTestSupport {

    /** Asks for the viewer on anna's first album, 1.png, 11.png and 2.png, at 11.png. */
    private Intent intent() throws Exception {
        Person person = signIn(EMAIL, PASSWORD);
        List<MyPhotos> photos = new ArrayList<>();
        for (String name : new String[]{"1.png", "11.png", "2.png"}) {
            // Every photo is passed unselected; the toggle's state is expected to come from the
            // saved selection, which each test sets on its own.
            photos.add(new MyPhotos("unencrypted/101/1/" + name, false));
        }
        Intent intent = new Intent().putExtra("person", person).putExtra("album", person.getAlbums().get(0))
                .putExtra("photos", (Serializable) photos).putExtra("position", 1);
        return intent;
    }

    private ActivityController<ImagePagerActivity> open(Intent intent) throws Exception {
        ActivityController<ImagePagerActivity> controller = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup();
        waitFor(() -> controller.get().viewPagerForImages.getAdapter() != null);
        return controller;
    }

    @Test
    public void showsThePhotoWithItsPlaceAndExactSelection() throws Exception {
        selectInFirstAlbum("1.png");
        ImagePagerActivity activity = open(intent()).get();
        // Position 1 of three shows one-based as "2 of 3"; 1.png is selected but the shown 11.png
        // is not, so the toggle must match whole names.
        assertEquals(1, activity.viewPagerForImages.getCurrentItem());
        assertEquals("2 of 3", activity.title.getText().toString());
        assertFalse(activity.selection_toggle.isChecked());
    }

    @Test
    public void toggleAddsAndRemovesTheShownPhotoAndBackHandsTheFlags() throws Exception {
        selectInFirstAlbum();
        ActivityController<ImagePagerActivity> controller = open(intent());
        ImagePagerActivity activity = controller.get();
        // The first adapter is kept to detect a reload: each toggle is expected to replace it, and
        // the checked state is asserted only once the new adapter is in place.
        ImageViewPagerAdapter first = activity.imageViewPagerAdapter;
        activity.selection_toggle.performClick();
        waitFor(() -> "11.png".equals(selectionOfFirstAlbum()));
        waitFor(() -> activity.imageViewPagerAdapter != first && activity.selection_toggle.isChecked());
        ImageViewPagerAdapter second = activity.imageViewPagerAdapter;
        activity.selection_toggle.performClick();
        waitFor(() -> "".equals(selectionOfFirstAlbum()));
        waitFor(() -> activity.imageViewPagerAdapter != second && !activity.selection_toggle.isChecked());

        activity.selection_toggle.performClick();
        waitFor(() -> "11.png".equals(selectionOfFirstAlbum()));
        // With 11.png selected again, back must return RESULT_OK and the updated flags under
        // "selections": index 1 (11.png) set and index 0 (1.png) not set.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<MyPhotos> flags = (List<MyPhotos>) shadowOf(activity).getResultIntent().getSerializableExtra("selections");
        assertTrue(flags.get(1).isSelected());
        assertFalse(flags.get(0).isSelected());
    }

    @Test
    public void shareOffersTheShownPhoto() throws Exception {
        ImagePagerActivity activity = open(intent()).get();
        // The click waits until the private bitmap field, read by reflection, has been filled.
        Field bitmap = ImagePagerActivity.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        waitFor(() -> bitmap.get(activity) != null);
        activity.ic_share.performClick();
        // Sharing must go through a chooser titled "Share with Others" that wraps an ACTION_SEND
        // whose stream is a content: URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with Others", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
    }

    @Test
    public void anUnreachableSelectionStillShowsThePhotosAndSaysSo() throws Exception {
        Intent intent = intent();
        // intent() is built before going offline because it calls signIn, so only what the viewer
        // sends afterwards meets the outage. The viewer must still open at position 1 and show the
        // server error toast.
        goOffline();
        ImagePagerActivity activity = open(intent).get();
        assertEquals(1, activity.viewPagerForImages.getCurrentItem());
        assertEquals(activity.getString(R.string.server_error_message), ShadowToast.getTextOfLatestToast());
    }
}
