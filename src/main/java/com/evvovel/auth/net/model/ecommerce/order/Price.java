/*
 * A Gson-mapped holder of a single currency code string that can pass through a Parcel; both
 * Parcel methods handle that one value.
 */
package com.evvovel.auth.net.model.ecommerce.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The price object of a shipping option; only its currency is read.
 */
public class Price implements Parcelable {

    /**
     * Null when the server omits it. Nothing here checks that the code is a valid ISO value.
     */
    @SerializedName("currency_iso")
    @Expose
    private String currencyIso;

    protected Price(Parcel in) {
        currencyIso = (String) in.readValue(String.class.getClassLoader());
    }

    public Price() {
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type, so a null code comes back as null.
        dest.writeValue(currencyIso);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ShippingOption's Parcel constructor reaches this CREATOR through Price's class loader.
     */
    public static final Creator<Price> CREATOR = new Creator<Price>() {

        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
