/*
 * Holds an event's name, venue, services, time and date, all parcelled as strings in a fixed
 * order.
 */
package com.example.mystudapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable {

    private String event;
    private String venue;
    private String services;
    private String time;
    private String date;

    /**
     * The order must match writeToParcel exactly: event, venue, services, time, date. readString
     * gives null back for a null string.
     */
    protected Event(Parcel in) {
        event = in.readString();
        venue = in.readString();
        services = in.readString();
        time = in.readString();
        date = in.readString();
    }

    /**
     * Parcel readers call this to rebuild single events and typed lists, as Person does.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public String getEvent() {
        return event;
    }

    public String getVenue() {
        return venue;
    }

    public String getServices() {
        return services;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written too, so the constructor's readString calls give them back as
        // null.
        dest.writeString(event);
        dest.writeString(venue);
        dest.writeString(services);
        dest.writeString(time);
        dest.writeString(date);
    }
}
