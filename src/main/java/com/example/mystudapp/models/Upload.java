package com.example.mystudapp.models;

/**
 * A photo to add to or remove from the selection, sent as JSON.
 */
public class Upload {

    private String fileName;
    private String displayName;
    private String albumId;

    public Upload(String fileName, String displayName, String albumId) {
        this.fileName = fileName;
        this.displayName = displayName;
        this.albumId = albumId;
    }
}
