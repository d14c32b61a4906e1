/*
 * Gson model of a venue's id and name, parcelled in that order through writeValue/readValue.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The venue a booking was made at.
 */
public class Venue implements Parcelable {

    /**
     * Boxed, so a missing id is null. == compares Integer objects, so equals is needed for ids
     * outside the small cached range of -128 to 127.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Venue() {
    }

    /**
     * Must read id then name, mirroring writeToParcel.
     */
    protected Venue(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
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
