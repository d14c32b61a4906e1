/*
 * Gson model for a promotion that can also be written to a Parcel. The parcel holds only the code
 * string.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Promotion attached to a customer promotion; only its code is read.
 */
public class Promotion implements Parcelable {

    /**
     * The framework uses this to rebuild Promotion objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Promotion(Parcel in) {
        // readValue reads the type tag written by writeValue, so a null code comes back as null.
        this.code = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Promotion() {
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
    }
}
