/*
 * A Gson-mapped holder of one treatment name that can be written to a Parcel and rebuilt from one.
 */
package com.evvovel.auth.net.model.wallet.treatmentsPresent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A treatment included in a gift treatment present.
 */
public class VenueTreatment implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    protected VenueTreatment(Parcel in) {
        // Reads back the single value writeToParcel writes; a null name stays null.
        name = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson creates instances through this no-argument constructor and then fills the name.
     */
    public VenueTreatment() {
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

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<VenueTreatment> CREATOR = new Creator<VenueTreatment>() {

        @Override
        public VenueTreatment createFromParcel(Parcel in) {
            return new VenueTreatment(in);
        }

        @Override
        public VenueTreatment[] newArray(int size) {
            return new VenueTreatment[size];
        }
    };
}
