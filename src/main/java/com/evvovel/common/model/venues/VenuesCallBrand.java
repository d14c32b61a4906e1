/*
 * Holds one brand name that Gson reads from the venue listings JSON, and carries it between
 * screens as a Parcelable. The parcel constructor and writeToParcel must handle the same fields in
 * the same order.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A brand of the venue listings filter.
 */
public class VenuesCallBrand implements Parcelable {

    public static final Creator<VenuesCallBrand> CREATOR = new Creator<VenuesCallBrand>() {
        @Override
        public VenuesCallBrand createFromParcel(Parcel source) {
            return new VenuesCallBrand(source);
        }

        @Override
        public VenuesCallBrand[] newArray(int size) {
            return new VenuesCallBrand[size];
        }
    };

    /**
     * Mapped from the JSON key "name"; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VenuesCallBrand(Parcel in) {
        // writeValue records the value's type before the value, so a null written there comes back
        // here as null.
        this.name = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public VenuesCallBrand() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
    }
}
