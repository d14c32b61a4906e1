/*
 * Wraps the phone prefix string sent inside the domain data response, decoded by Gson and copied
 * through a Parcel.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultCountry implements Parcelable {

    /**
     * Kept as a String, so the prefix keeps every character exactly as sent; no number conversion
     * is done.
     */
    @SerializedName("phone_prefix")
    @Expose
    private String phonePrefix;

    protected DefaultCountry(Parcel in) {
        phonePrefix = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public DefaultCountry() {
    }

    /**
     *
     * @return
     * The phonePrefix
     */
    public String getPhonePrefix() {
        return phonePrefix;
    }

    /**
     *
     * @param phonePrefix
     * The phone_prefix
     */
    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the single value that the Parcel constructor reads back, which keeps both sides in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(phonePrefix);
    }

    /**
     * Android requires this exact field name to recreate instances.
     */
    public static final Creator<DefaultCountry> CREATOR = new Creator<DefaultCountry>() {
        @Override
        public DefaultCountry createFromParcel(Parcel in) {
            return new DefaultCountry(in);
        }

        @Override
        public DefaultCountry[] newArray(int size) {
            return new DefaultCountry[size];
        }
    };
}
