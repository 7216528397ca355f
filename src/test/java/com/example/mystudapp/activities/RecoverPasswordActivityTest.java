/*
 * Submits the password recovery form of email, user id and contact number. Matching details must
 * show the password in a dialog titled from the app's strings and save it. An empty field must be
 * refused at once with a toast, and details that don't match get a toast and no dialog.
 */
package com.example.mystudapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.example.mystudapp.R;
import com.example.mystudapp.StudioTestSupport;
import com.example.mystudapp.activities.recoverpassword.RecoverPasswordActivity;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordActivityTest extends StudioTestSupport {

    private RecoverPasswordActivity recover(String email, String userId, String contact) {
        RecoverPasswordActivity activity = Robolectric.setupActivity(RecoverPasswordActivity.class);
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etUserId)).setText(userId);
        ((EditText) activity.findViewById(R.id.etContact)).setText(contact);
        activity.findViewById(R.id.btnRecoverPassword).performClick();
        return activity;
    }

    @Test
    public void showsAndSavesThePassword() throws Exception {
        // 101 and 5550101 are the user id and contact that TabsActivityTest finds on this same
        // account's profile.
        RecoverPasswordActivity activity = recover(EMAIL, "101", "5550101");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.recover_password_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(PASSWORD, shadowOf(dialog).getMessage().toString());
        assertEquals(PASSWORD, AppPreference.getValue(activity, Constants.PASSWORD));
    }

    @Test
    public void emptyFieldShowsAToastAndSendsNothing() {
        // There is no wait here, so the empty contact must be caught on the click itself, before
        // the progress bar is ever shown.
        RecoverPasswordActivity activity = recover(EMAIL, "101", "");
        assertEquals(activity.getString(R.string.enter_credentials_error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void wrongDetailsAreRefusedWithAToast() throws Exception {
        // 102 belongs to the second account, whose password TabsActivityTest changes under that
        // id, so the email and the id don't match.
        RecoverPasswordActivity activity = recover(EMAIL, "102", "5550101");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.enter_credentials_error_message), ShadowToast.getTextOfLatestToast());
        // The progress bar must be GONE again after the refusal.
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
