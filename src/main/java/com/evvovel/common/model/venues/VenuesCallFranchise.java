/*
 * Holds one franchise name from the venue listings JSON and passes it between screens as a
 * Parcelable. Reading and writing must keep the same single field in step.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A franchise of the venue listings filter.
 */
public class VenuesCallFranchise implements Parcelable {

    public static final Creator<VenuesCallFranchise> CREATOR = new Creator<VenuesCallFranchise>() {
        @Override
        public VenuesCallFranchise createFromParcel(Parcel source) {
            return new VenuesCallFranchise(source);
        }

        @Override
        public VenuesCallFranchise[] newArray(int size) {
            return new VenuesCallFranchise[size];
        }
    };

    /**
     * Mapped from the JSON key "name"; it stays null when the listing omits it.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VenuesCallFranchise(Parcel in) {
        // The type-tagged readValue pairs with writeValue, so an absent name survives the parcel
        // as null rather than an empty string.
        this.name = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public VenuesCallFranchise() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
    }
}
