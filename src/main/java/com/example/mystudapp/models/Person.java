/*
 * Rebuilds a client and all nested data from a Parcel. The id comes first, then a profile
 * parcelled with its class name, then albums, events, services and payments as typed lists, each
 * read by its own CREATOR in write order.
 */
package com.example.mystudapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A signed-in client, as the server returns it.
 */
public class Person implements Parcelable {

    private String id;
    private UserProfile userProfile;
    private List<Album> albums;
    private List<Event> events;
    private List<Service> services;
    private List<Payment> payments;

    protected Person(Parcel in) {
        id = in.readString();
        // readParcelable needs a class loader that knows UserProfile, because writeParcelable
        // stores the class name.
        userProfile = in.readParcelable(UserProfile.class.getClassLoader());
        // Typed lists hold no class names, so each read needs the matching CREATOR and position; a
        // null list, written as -1, comes back null.
        albums = in.createTypedArrayList(Album.CREATOR);
        events = in.createTypedArrayList(Event.CREATOR);
        services = in.createTypedArrayList(Service.CREATOR);
        payments = in.createTypedArrayList(Payment.CREATOR);
    }

    public static final Creator<Person> CREATOR = new Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel in) {
            return new Person(in);
        }

        @Override
        public Person[] newArray(int size) {
            return new Person[size];
        }
    };

    public String getId() {
        return id;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The order here is the contract with the constructor above.
        dest.writeParcelable(userProfile, flags);
        dest.writeTypedList(albums);
        dest.writeTypedList(events);
        dest.writeTypedList(services);
        dest.writeTypedList(payments);
    }
}
