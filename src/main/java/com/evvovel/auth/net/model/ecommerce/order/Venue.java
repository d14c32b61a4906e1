/*
 * A Gson-mapped holder of one name string that can pass through a Parcel. It is a separate class
 * from the treatmentsPresent Venue, which has the same simple name, so imports must pick the right
 * package.
 */
package com.evvovel.auth.net.model.ecommerce.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The venue an order was placed with; the order list shows its name.
 */
public class Venue implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    protected Venue(Parcel in) {
        // Reads back the single value writeToParcel writes; a name that was null when written
        // comes back null.
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public Venue() {
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Venue> CREATOR = new Creator<Venue>() {

        @Override
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        @Override
        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };
}
