/*
 * Parcels the single paid-amount string so that payments can travel inside a Person.
 */
package com.example.mystudapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One payment; the amount is a whole number as text.
 */
public class Payment implements Parcelable {

    private String paidAmount;

    /**
     * Reads the one string that writeToParcel writes; null stays null.
     */
    protected Payment(Parcel in) {
        paidAmount = in.readString();
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            // Person uses this creator to rebuild its payment list.
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    /**
     * The amount is returned as text and is not parsed here.
     */
    public String getPaidAmount() {
        return paidAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paidAmount);
    }
}
