/*
 * Gson model of a country in the domain data: id, code, currency and whether the points system is
 * on. It is parceled in field order, with the points flag exposed as a primitive that treats null
 * as false.
 */
package com.evvovel.common.model.domainData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country of the domain data; its id is matched against the country_id of wallets and coupons.
 */
public class Country implements Parcelable {

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("currency_iso_code")
    private String currencyIsoCode;
    /**
     * Boxed, so a missing JSON value stays null; getPointsSystemEnabled turns it into a plain
     * boolean.
     */
    @Expose
    @SerializedName("points_system_enabled")
    private Boolean pointsSystemEnabled;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Country(Parcel in) {
        // The order id, code, currency, points flag must match writeToParcel, because the parcel
        // stores values without names.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = (String) in.readValue(String.class.getClassLoader());
        this.currencyIsoCode = (String) in.readValue(String.class.getClassLoader());
        this.pointsSystemEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Country() {
    }

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    /**
     * A missing or null flag reads as false, so callers never unbox null.
     */
    public boolean getPointsSystemEnabled() {
        return pointsSystemEnabled != null && pointsSystemEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(code);
        dest.writeValue(currencyIsoCode);
        dest.writeValue(pointsSystemEnabled);
    }
}
