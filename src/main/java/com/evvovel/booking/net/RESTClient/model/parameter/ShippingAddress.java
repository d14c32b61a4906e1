/*
 * Gson model with no getters, so its four strings are reachable only through Gson serialization or
 * through the Parcelable round trip.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new delivery address typed in the Flutter shop; the app only carries it from the checkout data
 * to the cart confirmation, with the keys of an order's address.
 */
public class ShippingAddress implements Parcelable {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("state")
    @Expose
    private String state;

    public ShippingAddress() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; readString returns null for
     * any field written as null.
     */
    protected ShippingAddress(Parcel in) {
        fullName = in.readString();
        address = in.readString();
        zip = in.readString();
        state = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(address);
        dest.writeString(zip);
        dest.writeString(state);
    }

    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };
}
