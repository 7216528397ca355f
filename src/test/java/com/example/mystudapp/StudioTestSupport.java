package com.example.mystudapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.mystudapp.models.Person;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

import stubserver.StudioServer;

/**
 * Starts the stand-in server and waits for the app's answers on the main looper.
 */
public abstract class StudioTestSupport {

    public static final String EMAIL = "anna@example.com";
    public static final String PASSWORD = "anna123";

    @BeforeClass
    public static void startServer() throws Exception {
        StudioServer.start();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs in through the app's own API, as the client that the data file holds. */
    public static Person signIn(String email, String password) throws Exception {
        return RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class)
                .login(email, password).execute().body();
    }
}
