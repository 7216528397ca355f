/*
 * Carries one album's id, title, photo count and thumbnail as strings, and lets it be written to
 * and rebuilt from a Parcel.
 */
package com.example.mystudapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Album implements Parcelable {

    private String albumId;
    private String albumTitle;
    private String photoCount;
    private String albumThumb;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other mixes values up.
     */
    protected Album(Parcel in) {
        albumId = in.readString();
        albumTitle = in.readString();
        photoCount = in.readString();
        albumThumb = in.readString();
    }

    /**
     * Android uses this to rebuild albums, and arrays of them, from a Parcel.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public String getAlbumThumb() {
        return albumThumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumId);
        dest.writeString(albumTitle);
        dest.writeString(photoCount);
        dest.writeString(albumThumb);
    }
}
