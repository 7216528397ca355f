package com.example.mystudapp.models;

import java.io.Serializable;

/**
 * A photo of an album by its key in the photo store, and whether it is in the selection.
 */
public class MyPhotos implements Serializable {

    private String photoName;
    private boolean selected;

    public MyPhotos(String photoName, boolean selected) {
        this.photoName = photoName;
        this.selected = selected;
    }

    public String getPhotoName() {
        return photoName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
