/*
 * Gson model for the venue of one appointment: name, phone, address and coordinates, parceled in
 * field order. Unlike Venue it carries no rating data.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Venue of a single appointment: name, contacts and position.
 */
public class Venue_ implements Parcelable {

    public static final Creator<Venue_> CREATOR = new Creator<Venue_>() {
        @Override
        public Venue_ createFromParcel(Parcel source) {
            return new Venue_(source);
        }

        @Override
        public Venue_[] newArray(int size) {
            return new Venue_[size];
        }
    };

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Boxed, so a missing JSON value stays null; only the getter turns it into a plain boolean.
     */
    @Expose
    @SerializedName("book_by_phone")
    private Boolean bookByPhone;
    @Expose
    @SerializedName("currency_iso_code")
    private String currencyIsoCode;
    @Expose
    @SerializedName("formatted_address")
    private String formattedAddress;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Venue_(Parcel in) {
        // Seven reads mirror the seven writes in writeToParcel. Adding a field needs a matching
        // line at the same position in both.
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.phone = (String) in.readValue(String.class.getClassLoader());
        this.bookByPhone = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.currencyIsoCode = (String) in.readValue(String.class.getClassLoader());
        this.formattedAddress = (String) in.readValue(String.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Venue_() {
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Null counts as false, so callers get a primitive and never unbox null.
     */
    public boolean getBookByPhone() {
        return bookByPhone != null && bookByPhone;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * Returned boxed, and null when the JSON has no coordinates.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(phone);
        dest.writeValue(bookByPhone);
        dest.writeValue(currencyIsoCode);
        dest.writeValue(formattedAddress);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }
}
