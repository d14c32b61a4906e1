/*
 * A Gson-mapped, read-only address of four nullable strings that can be written to a Parcel and
 * rebuilt from one. The Parcel constructor and writeToParcel must list the fields in the same
 * order (full name, address, zip, state), because a Parcel is read back by position.
 */
package com.evvovel.auth.net.model.ecommerce.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shipping address of an order, shared by the order list and the order detail.
 */
public class Address implements Parcelable {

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

    /**
     * All four values are strings, so a read out of order fails silently. For example, swapping
     * the zip and state reads would show the state where the zip belongs.
     */
    protected Address(Parcel in) {
        fullName = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        zip = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson builds instances through this constructor and then sets the fields.
     */
    public Address() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    public String getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fullName);
        dest.writeValue(address);
        dest.writeValue(zip);
        dest.writeValue(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild an Address, including one parcelled inside
     * another object.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {

        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
