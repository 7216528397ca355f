/*
 * Drives the photo grid of the signed-in account's first album under Robolectric, checking the
 * photo count, which photos the saved selection ticks, and what a tap and a long press do. Tests
 * that need a saved selection set the album's selection first, then call open, which waits for
 * three laid-out cells. touch depends on that wait, because findViewByPosition gives null for a
 * cell that is not yet laid out, and the next line would then throw.
 */
package com.example.mystudapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.example.mystudapp.R;
import com.example.mystudapp.StudioTestSupport;
import com.example.mystudapp.models.Person;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumPhotosActivityTest extends StudioTestSupport {

    private AlbumPhotosActivity open() throws Exception {
        Person person = signIn(EMAIL, PASSWORD);
        Intent intent = new Intent().putExtra("person", person).putExtra("album", person.getAlbums().get(0));
        AlbumPhotosActivity activity = Robolectric.buildActivity(AlbumPhotosActivity.class, intent).setup().get();
        waitFor(() -> activity.recyclerViewForAlbumPhotos.getChildCount() == 3);
        return activity;
    }

    /** Presses the grid's cell at the position for the given time, through the app's touch listener. */
    private void touch(AlbumPhotosActivity activity, int position, long pressMillis) {
        View grid = activity.recyclerViewForAlbumPhotos;
        View cell = activity.recyclerViewForAlbumPhotos.getLayoutManager().findViewByPosition(position);
        long down = SystemClock.uptimeMillis();
        // The press lands at the cell's centre; getX and getY are relative to the grid, which is
        // the frame the grid's own dispatchTouchEvent expects.
        float x = cell.getX() + cell.getWidth() / 2f;
        float y = cell.getY() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper by pressMillis runs whatever was posted for that span, so a
        // hold past the long-press timeout fires the long press before the up event, while a short
        // hold stays a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pressMillis));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsPhotosWithSavedSelectionTickedByExactName() throws Exception {
        // Only 1.png is saved, yet 11.png starts the same way, so 11.png staying unticked shows
        // that the match is by whole name.
        selectInFirstAlbum("1.png");
        AlbumPhotosActivity activity = open();
        assertEquals("3 Photos", activity.number_of_photos.getText().toString());
        waitFor(() -> activity.myPhotosList.get(0).isSelected());
        assertEquals("unencrypted/101/1/11.png", activity.myPhotosList.get(1).getPhotoName());
        assertFalse(activity.myPhotosList.get(1).isSelected());
        assertEquals(View.VISIBLE, activity.recyclerViewForAlbumPhotos.getChildAt(0).findViewById(R.id.selection_image_view).getVisibility());
        assertEquals(View.GONE, activity.recyclerViewForAlbumPhotos.getChildAt(1).findViewById(R.id.selection_image_view).getVisibility());
    }

    @Test
    public void longPressAddsThenDeletesOnTheServer() throws Exception {
        selectInFirstAlbum();
        AlbumPhotosActivity activity = open();
        // The timeout plus 100 ms outlasts the platform's long-press threshold; the same long
        // press done again must remove 2.png and leave the saved selection empty.
        touch(activity, 2, ViewConfiguration.getLongPressTimeout() + 100);
        waitFor(() -> "2.png".equals(selectionOfFirstAlbum()));
        touch(activity, 2, ViewConfiguration.getLongPressTimeout() + 100);
        waitFor(() -> "".equals(selectionOfFirstAlbum()));
    }

    @Test
    public void tapOpensViewerAtThePhoto() throws Exception {
        AlbumPhotosActivity activity = open();
        // 10 ms stays far below the long-press timeout, so this counts as a tap, and position 1
        // must reach the viewer as its starting page.
        touch(activity, 1, 10);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertTrue(next.hasExtra("photos"));
    }
}
