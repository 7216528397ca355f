package com.example.mystudapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.mystudapp.models.Person;
import com.example.mystudapp.models.Upload;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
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

    /** Lets ButterKnife's click debouncing, static across tests, enable clicks again. */
    @After
    public void idleMainLooper() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        retrofitField().set(null, null);
    }

    /** Points the app's Retrofit instance at a closed local port, as if there were no network, until the test ends. */
    public static void goOffline() throws Exception {
        retrofitField().set(null, RetrofitClientInstance.getRetrofitInstance().newBuilder().baseUrl("https://127.0.0.1:1/").build());
    }

    private static Field retrofitField() throws Exception {
        Field field = RetrofitClientInstance.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.call());
    }

    /** Signs in through the app's own API, as the client that the data file holds. */
    public static Person signIn(String email, String password) throws Exception {
        return RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class)
                .login(email, password).execute().body();
    }

    /** The server's selection of anna's first album, as the app asks for it. */
    public static String selectionOfFirstAlbum() throws Exception {
        return RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class)
                .returnSelection("101", "{\"albumId\":\"1\"}").execute().body().getData();
    }

    /** Makes the given file names the whole selection of anna's first album, 1.png, 11.png and 2.png. */
    public static void selectInFirstAlbum(String... fileNames) throws Exception {
        ApiServices api = RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class);
        for (String name : new String[]{"1.png", "11.png", "2.png"}) {
            api.uploadPhotos("101", "delete", new Gson().toJson(new Upload(name, "Wedding", "1"))).execute();
        }
        for (String name : fileNames) {
            api.uploadPhotos("101", "add", new Gson().toJson(new Upload(name, "Wedding", "1"))).execute();
        }
    }
}
