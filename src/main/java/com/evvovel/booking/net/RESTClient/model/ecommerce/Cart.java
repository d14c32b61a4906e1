/*
 * Gson model of the shop cart, also passed between Android components as a Parcelable. The parcel
 * carries no field names, so writeToParcel and the Parcel constructor must keep the same order:
 * state, items, total price, checkout details. CREATOR rebuilds a cart through that constructor.
 */
package com.evvovel.booking.net.RESTClient.model.ecommerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsPostResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop cart the Flutter module filled, as the server returns it. A state of "paying" means a
 * payment is pending on it; online_checkout_details is set once the cart has been confirmed.
 */
public class Cart implements Parcelable {

    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Starts empty so getItems is not null after the no-arg or parcel constructor. A JSON value of
     * null for items replaces the list with null.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<>();
    /**
     * Boxed, so a missing total_price stays null rather than becoming 0.
     */
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("online_checkout_details")
    @Expose
    private OnlineCheckoutsPostResult onlineCheckoutDetails;

    public Cart() {
    }

    /**
     * Reads in the order writeToParcel writes; the items are appended to the list made at
     * declaration.
     */
    protected Cart(Parcel in) {
        state = (String) in.readValue(String.class.getClassLoader());
        in.readList(items, Item.class.getClassLoader());
        totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        // readValue can rebuild this only if OnlineCheckoutsPostResult is a type writeValue can
        // write, such as a Parcelable; otherwise writing the cart throws.
        onlineCheckoutDetails = (OnlineCheckoutsPostResult) in.readValue(OnlineCheckoutsPostResult.class.getClassLoader());
    }

    public String getState() {
        return state;
    }

    public List<Item> getItems() {
        return items;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public OnlineCheckoutsPostResult getOnlineCheckoutDetails() {
        return onlineCheckoutDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(state);
        // writeList writes each Item through writeValue, so Item being Parcelable is what lets the
        // list make the round trip.
        dest.writeList(items);
        dest.writeValue(totalPrice);
        dest.writeValue(onlineCheckoutDetails);
    }

    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };
}
