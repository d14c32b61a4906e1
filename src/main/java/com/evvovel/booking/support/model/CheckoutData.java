/*
 * Gson fills the first four fields from the shop's JSON through the empty constructor. The setters
 * add the shipping option, currency and venue country afterwards, so those three read null until
 * they are set. The object is Parcelable so it can move between screens with its later-set fields
 * intact; writeToParcel and the Parcel constructor share one field order. The address can come
 * either as getShippingAddressId or as getShippingAddressParam, and nothing here checks that
 * exactly one of them is set.
 */
package com.evvovel.booking.support.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.booking.net.RESTClient.model.parameter.ShippingAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the Flutter shop hands over at checkout (venue, cart token and the chosen delivery address,
 * either a saved one by id or a new one), completed on the native side with the venue's country
 * and currency and the chosen shipping option.
 */
public class CheckoutData implements Parcelable {

    @SerializedName("venue_id")
    @Expose
    private Integer venueId;
    @SerializedName("confirmation_token")
    @Expose
    private String confirmationToken;
    /**
     * A boxed Integer, left null when the JSON has no shipping_address_id.
     */
    @SerializedName("shipping_address_id")
    @Expose
    private Integer shippingAddressId;
    /**
     * A nested object that Gson parses from the JSON. In a parcel it goes through writeValue, so
     * its type must be one that Parcel.writeValue can write.
     */
    @SerializedName("shipping_address_param")
    @Expose
    private ShippingAddress shippingAddressParam;
    /**
     * This field and the two below are the only ones with setters. Values set before parcelling
     * survive the round trip, because writeToParcel writes them too.
     */
    @SerializedName("shipping_option_id")
    @Expose
    private Integer shipping_option_id;
    @SerializedName("currency_iso_code")
    @Expose
    private String currencyIsoCode;
    @SerializedName("venue_country")
    @Expose
    private String venueCountry;

    public CheckoutData() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CheckoutData(Parcel in) {
        // The seven reads follow the exact order of writeToParcel. The ShippingAddress read passes
        // that class's loader, so readValue can find the class when it rebuilds the object.
        venueId = (Integer) in.readValue(Integer.class.getClassLoader());
        confirmationToken = (String) in.readValue(String.class.getClassLoader());
        shippingAddressId = (Integer) in.readValue(Integer.class.getClassLoader());
        shippingAddressParam = (ShippingAddress) in.readValue(ShippingAddress.class.getClassLoader());
        shipping_option_id = (Integer) in.readValue(Integer.class.getClassLoader());
        currencyIsoCode = (String) in.readValue(String.class.getClassLoader());
        venueCountry = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getVenueId() {
        return venueId;
    }

    public String getConfirmationToken() {
        return confirmationToken;
    }

    public Integer getShippingAddressId() {
        return shippingAddressId;
    }

    public ShippingAddress getShippingAddressParam() {
        return shippingAddressParam;
    }

    public Integer getShipping_option_id() {
        return shipping_option_id;
    }

    public void setShipping_option_id(Integer shipping_option_id) {
        this.shipping_option_id = shipping_option_id;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public void setCurrencyIsoCode(String currencyIsoCode) {
        this.currencyIsoCode = currencyIsoCode;
    }

    public String getVenueCountry() {
        return venueCountry;
    }

    public void setVenueCountry(String venueCountry) {
        this.venueCountry = venueCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(venueId);
        dest.writeValue(confirmationToken);
        dest.writeValue(shippingAddressId);
        dest.writeValue(shippingAddressParam);
        dest.writeValue(shipping_option_id);
        dest.writeValue(currencyIsoCode);
        dest.writeValue(venueCountry);
    }

    public static final Creator<CheckoutData> CREATOR = new Creator<CheckoutData>() {
        @Override
        public CheckoutData createFromParcel(Parcel in) {
            return new CheckoutData(in);
        }

        @Override
        public CheckoutData[] newArray(int size) {
            return new CheckoutData[size];
        }
    };
}
