package com.example.mystudapp.models;

import java.util.List;

/**
 * The keys of an album's photos in the photo store.
 */
public class Photos {

    private List<String> photos;

    public List<String> getPhotos() {
        return photos;
    }
}
