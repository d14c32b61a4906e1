/*
 * A Gson-mapped option with a name, a nested Price and an amount in cents, which also round-trips
 * through a Parcel.
 */
package com.evvovel.auth.net.model.ecommerce.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shipping option of an order, shared by the order list and the order detail; the price
 * object only gives the currency, the amount is in price_cents.
 */
public class ShippingOption implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Price price;
    /**
     * The amount in integer cents, in the currency of price: 450 means 4.50. It is null when
     * absent.
     */
    @SerializedName("price_cents")
    @Expose
    private Integer priceCents;

    protected ShippingOption(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        // readValue needs Price's class loader to find Price.CREATOR for the nested object, which
        // writeValue wrote as a Parcelable.
        price = (Price) in.readValue(Price.class.getClassLoader());
        priceCents = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public ShippingOption() {
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    public Integer getPriceCents() {
        return priceCents;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        // Same order as the Parcel constructor: name, price, priceCents.
        dest.writeValue(price);
        dest.writeValue(priceCents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShippingOption> CREATOR = new Creator<ShippingOption>() {

        @Override
        public ShippingOption createFromParcel(Parcel in) {
            return new ShippingOption(in);
        }

        @Override
        public ShippingOption[] newArray(int size) {
            return new ShippingOption[size];
        }
    };
}
