/*
 * Tests the main tabbed screen opened with a signed-in account passed as the "data" extra. It
 * covers the album grid and a tap into an album, and the profile tab with its pages of profile,
 * events and services. It also covers changing the password, recreation and logging out.
 * openProfile clicks the profile tab and waits for its name field, and page switches the profile
 * pager and waits for a view on the chosen page, so page is used only after openProfile. The
 * password-change tests all act on the second account, and the successful one makes a further API
 * call before it ends.
 */
package com.example.mystudapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.mystudapp.R;
import com.example.mystudapp.StudioTestSupport;
import com.example.mystudapp.activities.login.LoginActivity;
import com.example.mystudapp.activities.tabs.TabsActivity;
import com.example.mystudapp.models.Album;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest extends StudioTestSupport {

    private TabsActivity open(String email, String password) throws Exception {
        Intent intent = new Intent().putExtra("data", signIn(email, password));
        return Robolectric.buildActivity(TabsActivity.class, intent).setup().get();
    }

    private TabsActivity openProfile(String email, String password) throws Exception {
        TabsActivity activity = open(email, password);
        activity.findViewById(R.id.tvProfileTab).performClick();
        // tvName exists only on the profile page, so its presence shows that the profile tab is
        // up.
        waitFor(() -> activity.findViewById(R.id.tvName) != null);
        return activity;
    }

    /**
     * findViewById gives null for an id that is not under parent, and getText then throws
     * NullPointerException instead of failing an assertion.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Shows the profile tab's page and returns its root once laid out. */
    private static View page(TabsActivity activity, int position, int viewId) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewPagerForFragments)).setCurrentItem(position);
        // The lookup runs over the whole activity, so viewId must exist only on the chosen page;
        // the services test climbs from it to the root view to reach that page's other fields.
        waitFor(() -> activity.findViewById(viewId) != null);
        return activity.findViewById(viewId);
    }

    @Test
    public void albumsShowFirstAndATapOpensTheAlbum() throws Exception {
        TabsActivity activity = open(EMAIL, PASSWORD);
        RecyclerView grid = activity.findViewById(R.id.recyclerViewForAlbums);
        waitFor(() -> grid.getChildCount() == 2);
        View first = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("Wedding", text(first, R.id.tvAlbumName));
        assertEquals("3 Photos", text(first, R.id.tvAlbumNumber));
        // The cover loads asynchronously; once it has a drawable, the spinner must be GONE.
        waitFor(() -> ((ImageView) first.findViewById(R.id.img)).getDrawable() != null);
        assertEquals(View.GONE, first.findViewById(R.id.progressbar).getVisibility());

        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumPhotosActivity.class.getName(), next.getComponent().getClassName());
        // Album id "1" is the 1 in the unencrypted/101/1/ photo paths used by the album and viewer
        // tests.
        assertEquals("1", ((Album) next.getParcelableExtra("album")).getAlbumId());
    }

    @Test
    public void anAlbumOfOnePhotoSaysPhoto() throws Exception {
        RecyclerView grid = open("omar@example.com", "omar456").findViewById(R.id.recyclerViewForAlbums);
        waitFor(() -> grid.getChildCount() == 1);
        // One photo gives the singular "1 Photo", against "3 Photos" for the first account's first
        // album.
        assertEquals("1 Photo", text(grid.getChildAt(0), R.id.tvAlbumNumber));
    }

    @Test
    public void albumsTabShowsTheAlbumsAgain() throws Exception {
        TabsActivity activity = openProfile(EMAIL, PASSWORD);
        activity.findViewById(R.id.tvAlbumsTab).performClick();
        // The albums grid is absent while the profile is shown, so its return marks the albums
        // page.
        waitFor(() -> activity.findViewById(R.id.recyclerViewForAlbums) != null);
        assertEquals(activity.getString(R.string.albums_text), text(activity.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void profileTabShowsTheProfile() throws Exception {
        TabsActivity activity = openProfile(EMAIL, PASSWORD);
        View root = activity.getWindow().getDecorView();
        assertEquals(activity.getString(R.string.profile), text(root, R.id.title));
        // Tabs are checked in the order page() indexes them: 0 profile, 1 events, 2 services.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("PROFILE", tabs.getTabAt(0).getText());
        assertEquals("EVENTS", tabs.getTabAt(1).getText());
        assertEquals("SERVICES", tabs.getTabAt(2).getText());
        assertEquals("Anna Berg", text(root, R.id.tvName));
        assertEquals("12 Harbour Road, Bristol", text(root, R.id.tvAddress));
        assertEquals("5550101", text(root, R.id.tvContact));
        assertEquals(EMAIL, text(root, R.id.tvEmail));
        assertEquals("101", text(root, R.id.tvUserId));
        // The profile picture loads asynchronously, so it is awaited after the text fields are
        // checked.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.profileImage)).getDrawable() != null);
    }

    @Test
    public void eventsPageListsTheEvents() throws Exception {
        RecyclerView events = (RecyclerView) page(openProfile(EMAIL, PASSWORD), 1, R.id.recyclerViewForEvents);
        waitFor(() -> events.getChildCount() == 2);
        View first = events.getChildAt(0);
        assertEquals("Wedding", text(first, R.id.tvEventType));
        assertEquals("St Mary's Church", text(first, R.id.tvEventVenue));
        // The first event's two services show joined by a comma, with time and date in separate
        // fields.
        assertEquals("Photo, Video", text(first, R.id.tvEventServices));
        assertEquals("14:00", text(first, R.id.tvTime));
        assertEquals("2026-06-20", text(first, R.id.tvDate));
    }

    @Test
    public void servicesPageSumsTotalPaidAndBalance() throws Exception {
        View services = page(openProfile(EMAIL, PASSWORD), 2, R.id.tvSerTotal).getRootView();
        // The balance is total less paid: 2000 - 1200 = 800, and the first service row costs the
        // same 1200.
        assertEquals("2000", text(services, R.id.tvSerTotal));
        assertEquals("1200", text(services, R.id.tvSerPrice));
        assertEquals("800", text(services, R.id.tvSerBalance));
        RecyclerView rows = services.findViewById(R.id.recyclerView);
        // Rows may lay out after the totals, so any child is awaited; the adapter count then
        // checks both services even if fewer rows are on screen.
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Photography", text(rows.getChildAt(0), R.id.tvSerType));
        assertEquals("1200", text(rows.getChildAt(0), R.id.tvPrice));
    }

    private TabsActivity changePassword(String oldPassword, String newPassword, String confirm) throws Exception {
        // Uses the second account; the change form appears after the click, so its old-password
        // field is awaited before typing.
        TabsActivity activity = openProfile("omar@example.com", "omar456");
        activity.findViewById(R.id.btnChangePassword).performClick();
        waitFor(() -> activity.findViewById(R.id.etOldPassword) != null);
        ((EditText) activity.findViewById(R.id.etOldPassword)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.etNewPassword)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.etConfirmNewPassword)).setText(confirm);
        activity.findViewById(R.id.btnRecoverPassword).performClick();
        return activity;
    }

    @Test
    public void changePasswordChangesItOnTheServerAndBackReturns() throws Exception {
        TabsActivity activity = changePassword("omar456", "omar789", "omar789");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Password Change", shadowOf(dialog).getTitle().toString());
        // A successful change saves the new password, after which the server refuses the old one
        // (signIn gives null) and accepts the new one.
        assertEquals("omar789", AppPreference.getValue(activity, Constants.PASSWORD));
        assertNull(signIn("omar@example.com", "omar456"));
        assertNotNull(signIn("omar@example.com", "omar789"));
        // A direct API call for id 102, run synchronously through Retrofit's execute, passes the
        // new password before the original one.
        RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class)
                .changePassword("Omar Haddad", "omar789", "omar456", "102").execute();

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back must close the form: its field goes and the tab layout is shown again.
        waitFor(() -> activity.findViewById(R.id.etOldPassword) == null && activity.findViewById(R.id.tabLayout) != null);
    }

    @Test
    public void changePasswordWithAnEmptyOrUnconfirmedFieldSendsNothing() throws Exception {
        // A confirmation of one space counts as empty, and the other one differs from the new
        // password; neither may reach the server.
        for (String confirm : new String[]{" ", "omar780"}) {
            changePassword("omar456", "omar789", confirm);
            // With no event to wait on, 500 ms of real time lets any stray request finish before
            // idle runs its replies. No dialog may then exist, and the old password must still
            // sign in.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertNotNull(signIn("omar@example.com", "omar456"));
        }
    }

    @Test
    public void changePasswordRefusedByTheServerKeepsTheOldOne() throws Exception {
        TabsActivity activity = changePassword("wrong", "omar789", "omar789");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A server refusal shows the plain "Enter Credentials" toast and no dialog, and the saved
        // password stays empty.
        assertEquals("Enter Credentials", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", AppPreference.getValue(activity, Constants.PASSWORD));
        assertNotNull(signIn("omar@example.com", "omar456"));
    }

    @Test
    public void theTabsSurviveTheActivityBeingRecreated() throws Exception {
        Intent intent = new Intent().putExtra("data", signIn(EMAIL, PASSWORD));
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class, intent).setup();
        controller.get().findViewById(R.id.tvProfileTab).performClick();
        waitFor(() -> controller.get().findViewById(R.id.tvName) != null);
        page(controller.get(), 2, R.id.tvSerTotal);
        // recreate puts a new activity in place, which is why every later lookup goes through
        // controller.get() instead of a kept reference. After leaving the services page, the new
        // activity must show the albums grid filled again.
        controller.recreate();
        waitFor(() -> controller.get().findViewById(R.id.recyclerViewForAlbums) != null);
        RecyclerView grid = controller.get().findViewById(R.id.recyclerViewForAlbums);
        waitFor(() -> grid.getChildCount() == 2);
    }

    @Test
    public void logOutClearsTheSignInAndOpensLogin() throws Exception {
        TabsActivity activity = openProfile(EMAIL, PASSWORD);
        // The logged-in flag and email are seeded so that logout has values to clear.
        AppPreference.saveData(activity, true, "USER_logedin");
        AppPreference.saveValue(activity, EMAIL, Constants.EMAIL);
        activity.findViewById(R.id.btnLogout).performClick();
        assertFalse(AppPreference.getSavedData(activity, "USER_logedin"));
        assertEquals("", AppPreference.getValue(activity, Constants.EMAIL));
        // Logout must also open login and finish the tabs screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
