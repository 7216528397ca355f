package com.example.mystudapp.models;

/**
 * The selected file names of an album, comma-separated.
 */
public class ReturnSelectionResponse {

    private String data;

    public String getData() {
        return data;
    }
}
