/*
 * Holds one online payment method that Gson reads from the JSON keys in its annotations, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the five fields in the same order: name, publishable key, card list, client id, jet
 * id. A parcel stores values by position, not by key, so the order is what links each write to its
 * read.
 */
package com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvailableOnlinePaymentMethod implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("publishable_key")
    @Expose
    private String publishableKey;

    @SerializedName("available_credit_cards")
    @Expose
    private List<AvailableCreditCard> availableCreditCards = new ArrayList<>();

    @SerializedName("client_id")
    @Expose
    private String clientId;

    @SerializedName("jet_id")
    @Expose
    private String jetId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public void setPublishableKey(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public List<AvailableCreditCard> getAvailableCreditCards() {
        return availableCreditCards;
    }

    public void setAvailableCreditCards(List<AvailableCreditCard> availableCreditCards) {
        this.availableCreditCards = availableCreditCards;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getJetId() {
        return jetId;
    }

    public void setJetId(String jetId) {
        this.jetId = jetId;
    }

    public AvailableOnlinePaymentMethod() {
    }

    /**
     * Rebuilds an instance in the order writeToParcel wrote it; adding or moving a field in one
     * method but not the other shifts every later read onto the wrong value.
     */
    protected AvailableOnlinePaymentMethod(Parcel in) {
        // readValue pairs with writeValue and can return null, so a null name comes back as null
        // after the round trip.
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.publishableKey = (String) in.readValue(String.class.getClassLoader());
        in.readList(this.availableCreditCards, AvailableCreditCard.class.getClassLoader());
        this.clientId = (String) in.readValue(String.class.getClassLoader());
        this.jetId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.publishableKey);
        dest.writeList(this.availableCreditCards);
        dest.writeValue(this.clientId);
        dest.writeValue(this.jetId);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<AvailableOnlinePaymentMethod> CREATOR = new Parcelable.Creator<AvailableOnlinePaymentMethod>() {
        @Override
        public AvailableOnlinePaymentMethod createFromParcel(Parcel source) {
            return new AvailableOnlinePaymentMethod(source);
        }

        @Override
        public AvailableOnlinePaymentMethod[] newArray(int size) {
            return new AvailableOnlinePaymentMethod[size];
        }
    };
}
