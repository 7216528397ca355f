/*
 * Two string keys, each spelling its constant's own name.
 */
package com.example.mystudapp.preferences;

public class Constants {

    public static final String EMAIL = "EMAIL";

    public static final String PASSWORD = "PASSWORD";
}
