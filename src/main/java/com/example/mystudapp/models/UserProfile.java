/*
 * Holds a client's name, address, contact, email, id and profile image string, parcelled as six
 * strings so that a Person can carry it through writeParcelable.
 */
package com.example.mystudapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfile implements Parcelable {

    private String name;
    private String address;
    private String contact;
    private String email;
    private String id;
    private String profileImage;

    /**
     * Reads must follow writeToParcel's order: name, address, contact, email, id, image. All are
     * strings, so a mismatch swaps values without an error.
     */
    protected UserProfile(Parcel in) {
        name = in.readString();
        address = in.readString();
        contact = in.readString();
        email = in.readString();
        id = in.readString();
        profileImage = in.readString();
    }

    /**
     * Person reads the profile through readParcelable, which finds this field by reflection.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getProfileImage() {
        return profileImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(contact);
        dest.writeString(email);
        dest.writeString(id);
        dest.writeString(profileImage);
    }
}
