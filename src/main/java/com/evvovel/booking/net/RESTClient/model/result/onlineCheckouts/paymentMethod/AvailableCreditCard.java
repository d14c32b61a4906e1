/*
 * Maps one saved card from a Gson-parsed response and lets it pass through Parcels, such as Intent
 * extras or saved state. Gson fills the fields through the empty constructor. CREATOR rebuilds a
 * copy with the Parcel constructor from the three values writeToParcel writes, in the same order.
 */
package com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A card saved with a payment provider; its id is sent back as the card to confirm the checkout
 * with.
 */
public class AvailableCreditCard implements Parcelable {

    /**
     * Boxed, so a card without an id reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("card_brand")
    @Expose
    private String cardBrand;
    @SerializedName("card_number")
    @Expose
    private String cardNumber;

    public AvailableCreditCard() {
    }

    /**
     * Reads in the order writeToParcel writes: id, brand, number.
     */
    protected AvailableCreditCard(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        cardBrand = (String) in.readValue(String.class.getClassLoader());
        cardNumber = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. writeValue also writes a type
        // tag, so a null brand or number comes back as null.
        dest.writeValue(id);
        dest.writeValue(cardBrand);
        dest.writeValue(cardNumber);
    }

    public static final Creator<AvailableCreditCard> CREATOR = new Creator<AvailableCreditCard>() {
        @Override
        public AvailableCreditCard createFromParcel(Parcel in) {
            return new AvailableCreditCard(in);
        }

        @Override
        public AvailableCreditCard[] newArray(int size) {
            return new AvailableCreditCard[size];
        }
    };
}
