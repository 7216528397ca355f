/*
 * Gson sets the password field; there is no setter.
 */
package com.example.mystudapp.models;

public class RecoverPasswordResponse {

    private String password;

    public String getPassword() {
        return password;
    }
}
