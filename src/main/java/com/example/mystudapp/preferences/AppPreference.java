/*
 * Reads and writes booleans and strings in one private preferences file. Every method opens it by
 * the same name, so values persist across calls and launches.
 */
package com.example.mystudapp.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in client's flag and credentials, kept in the app's shared preferences.
 */
public class AppPreference {

    private static final String PREFERENCES_NAME = "MyStudApp";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getSavedData(Context context, String key) {
        // A missing key reads as false.
        return preferences(context).getBoolean(key, false);
    }

    public static void saveData(Context context, boolean value, String key) {
        // apply writes to disk in the background, but the new value is readable at once.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return preferences(context).getString(key, "");
    }

    public static void saveValue(Context context, String value, String key) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Clears every key in the file, booleans and strings alike.
     */
    public static void DeleteSavedData(Context context) {
        preferences(context).edit().clear().apply();
    }
}
