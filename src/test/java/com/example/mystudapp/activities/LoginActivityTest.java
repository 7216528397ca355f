/*
 * Fills and submits the login form and checks each outcome. A good sign-in must open the tabs with
 * the account and save the logged-in flag and both credentials. A wrong password gives a toast and
 * saves nothing, bad input starts no request, and the forgot-password link opens recovery.
 * signInWith returns straight after the click, so tests that expect a server answer first wait for
 * a started activity or a toast.
 */
package com.example.mystudapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.mystudapp.R;
import com.example.mystudapp.StudioTestSupport;
import com.example.mystudapp.activities.login.LoginActivity;
import com.example.mystudapp.activities.recoverpassword.RecoverPasswordActivity;
import com.example.mystudapp.activities.tabs.TabsActivity;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StudioTestSupport {

    private LoginActivity signInWith(String email, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.etUserName)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void signsInSavesTheCredentialsAndOpensTabs() throws Exception {
        LoginActivity activity = signInWith(EMAIL, PASSWORD);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
        // The account arrives as a Parcelable extra named "data" and holds both of its albums.
        Person person = next.getParcelableExtra("data");
        assertEquals("Anna Berg", person.getUserProfile().getName());
        assertEquals(2, person.getAlbums().size());
        // These three saved values are the ones SplashActivityTest writes by hand to stand for an
        // earlier sign-in.
        assertTrue(AppPreference.getSavedData(activity, "USER_logedin"));
        assertEquals(EMAIL, AppPreference.getValue(activity, Constants.EMAIL));
        assertEquals(PASSWORD, AppPreference.getValue(activity, Constants.PASSWORD));
    }

    @Test
    public void wrongPasswordIsRefusedWithAToast() throws Exception {
        LoginActivity activity = signInWith(EMAIL, "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.enter_credentials_error_message), ShadowToast.getTextOfLatestToast());
        // A refusal must start no activity and must leave the logged-in flag false.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppPreference.getSavedData(activity, "USER_logedin"));
    }

    @Test
    public void invalidEmailOrEmptyPasswordSendsNothing() {
        // The first address has no @ and the second password is a single space, so a blank
        // password counts as empty. Nothing is awaited here: the progress bar must still be GONE
        // right after the click, so both inputs are refused before any request begins.
        for (String[] credentials : new String[][]{{"anna.example.com", PASSWORD}, {EMAIL, " "}}) {
            LoginActivity activity = signInWith(credentials[0], credentials[1]);
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        }
    }

    @Test
    public void forgotPasswordOpensRecovery() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.tvForgotPassword).performClick();
        assertEquals(RecoverPasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
