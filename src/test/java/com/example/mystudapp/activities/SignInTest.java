package com.example.mystudapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.mystudapp.R;
import com.example.mystudapp.StudioTestSupport;
import com.example.mystudapp.activities.login.LoginActivity;
import com.example.mystudapp.activities.tabs.TabsActivity;
import com.example.mystudapp.models.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends StudioTestSupport {

    @Test
    public void signsInAndOpensTabs() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((android.widget.EditText) activity.findViewById(R.id.etUserName)).setText(EMAIL);
        ((android.widget.EditText) activity.findViewById(R.id.etPassword)).setText(PASSWORD);
        activity.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
        Person person = next.getParcelableExtra("data");
        assertEquals("Anna Berg", person.getUserProfile().getName());
    }
}
