/*
 * Parcels one booked service's six string fields in a fixed order, so that lists of services can
 * travel inside a Person.
 */
package com.example.mystudapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One booked service; the amounts are whole numbers as text.
 */
public class Service implements Parcelable {

    private String productType;
    private String serviceType;
    private String cameras;
    private String quantity;
    private String price;
    private String total;

    /**
     * Reads product type, service type, cameras, quantity, price and total, the order
     * writeToParcel uses. Since all are strings, swapping any pair mixes values without an error.
     */
    protected Service(Parcel in) {
        productType = in.readString();
        serviceType = in.readString();
        cameras = in.readString();
        quantity = in.readString();
        price = in.readString();
        total = in.readString();
    }

    /**
     * Person passes this creator to createTypedArrayList to rebuild its service list.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    public String getProductType() {
        return productType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCameras() {
        return cameras;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Price, quantity and total stay text; nothing here parses or checks them.
     */
    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productType);
        dest.writeString(serviceType);
        dest.writeString(cameras);
        dest.writeString(quantity);
        dest.writeString(price);
        dest.writeString(total);
    }
}
