/*
 * Checks where the splash screen sends the user. When the saved credentials still sign in, it must
 * open the tabs with the account. It must open login when none are saved, when the saved password
 * is refused, or when the server can't be reached. splash waits for the first started activity, so
 * each test reads that intent.
 */
package com.example.mystudapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.mystudapp.StudioTestSupport;
import com.example.mystudapp.activities.login.LoginActivity;
import com.example.mystudapp.activities.tabs.TabsActivity;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app at its launcher activity; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StudioTestSupport {

    private SplashActivity splash() throws Exception {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    private Intent startedBySplash() throws Exception {
        return shadowOf(splash()).getNextStartedActivity();
    }

    /**
     * Writes the same three values a successful login saves, with the password as given, so that a
     * refused saved sign-in can be staged.
     */
    private static void saveSignIn(String password) {
        Context context = RuntimeEnvironment.getApplication();
        AppPreference.saveData(context, true, "USER_logedin");
        AppPreference.saveValue(context, EMAIL, Constants.EMAIL);
        AppPreference.saveValue(context, password, Constants.PASSWORD);
    }

    @Test
    public void opensLoginWhenNobodyIsSignedIn() throws Exception {
        assertEquals(LoginActivity.class.getName(), startedBySplash().getComponent().getClassName());
    }

    @Test
    public void signsInAgainWithTheSavedCredentials() throws Exception {
        saveSignIn(PASSWORD);
        Intent next = startedBySplash();
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
        // 101 is the id of the account behind EMAIL.
        assertEquals("101", ((Person) next.getParcelableExtra("data")).getId());
    }

    @Test
    public void aRefusedSavedSignInOpensLoginOnce() throws Exception {
        saveSignIn("changed");
        SplashActivity activity = splash();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The sleep gives background work 1.7 s of real time to post anything more, idle then runs
        // it, and no second start may follow.
        Thread.sleep(1700);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerAtStartOpensLogin() throws Exception {
        saveSignIn(PASSWORD);
        // The saved credentials are valid here, so the login screen can only come from the outage.
        goOffline();
        assertEquals(LoginActivity.class.getName(), startedBySplash().getComponent().getClassName());
    }
}
