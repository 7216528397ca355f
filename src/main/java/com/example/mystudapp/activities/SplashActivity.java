/*
 * Shows a splash screen, then chooses where to go next. If the saved "USER_logedin" flag is set,
 * it logs in again with the stored email and password and opens TabsActivity with the returned
 * Person. Otherwise, or when that login fails, it opens LoginActivity through the shared
 * timerTask. That happens after 2000 ms in the first case and at once inside the Retrofit callback
 * in the others. onPause cancels the timer, so a pending jump to login does not fire after the
 * screen is left.
 */
package com.example.mystudapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mystudapp.R;
import com.example.mystudapp.activities.login.LoginActivity;
import com.example.mystudapp.activities.tabs.TabsActivity;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * A java.util.Timer cannot schedule again once cancelled, so after onPause this instance
     * cannot be reused.
     */
    private Timer timer = new Timer();
    boolean isLoginUser;
    /**
     * This task is run in two ways: by the timer's own thread, or called directly from the login
     * callback without any delay.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        isLoginUser = AppPreference.getSavedData(this, "USER_logedin");
        if (isLoginUser) {
            loginCall();
        } else {
            // The 2000 ms delay applies only to users who are not logged in; logged-in users wait
            // for the network call instead.
            timer.schedule(timerTask, 2000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling discards the scheduled task if it has not started; a run that is already in
        // progress still completes.
        timer.cancel();
    }

    private void loginCall() {
        Call<Person> userLogin = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiServices.class).login(AppPreference.getValue(this, Constants.EMAIL),
                        AppPreference.getValue(this, Constants.PASSWORD));
        userLogin.enqueue(new Callback<Person>() {
            @Override
            public void onResponse(Call<Person> call, Response<Person> response) {
                // With Retrofit, a non-2xx status also yields a null body, so both checks together
                // mean a usable Person was returned.
                if (response.isSuccessful() && response.body() != null) {
                    AppPreference.saveData(SplashActivity.this, true, "USER_logedin");
                    Person person = response.body();
                    Intent intent = new Intent(SplashActivity.this, TabsActivity.class);
                    intent.putExtra("data", person);
                    startActivity(intent);
                    finish();
                } else {
                    // A rejected login, such as one with a stored password that has changed, falls
                    // back to the login screen.
                    timerTask.run();
                }
            }

            @Override
            public void onFailure(Call<Person> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
                // Network or parsing failures show the toast and still go to login, so the splash
                // never hangs.
                timerTask.run();
            }
        });
    }


}
