/*
 * Holds the answer to opening an online checkout as Gson maps it from the response fields, and
 * carries it between Android components through a Parcel. Gson uses the empty constructor and
 * fills the private fields directly. CREATOR rebuilds an instance through the Parcel constructor
 * from what writeToParcel wrote. Only getters are exposed, so after parsing the rest of the app
 * can only read the object.
 */
package com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An online checkout just opened: its id, which later polling uses, and what the provider's sheet
 * needs (Stripe key and client secret, or the PayPal order). A cart confirmation carries the same
 * object, so it travels inside the Parcelable cart.
 */
public class OnlineCheckoutsPostResult implements Parcelable {

    /**
     * A boxed Integer rather than an int, so a response without checkout_id leaves it null instead
     * of 0, and writeValue keeps that null across a parcel.
     */
    @SerializedName("checkout_id")
    @Expose
    private Integer checkoutId;
    @SerializedName("client_secret")
    @Expose
    private String clientSecret;
    @SerializedName("publishable_key")
    @Expose
    private String publishableKey;
    @SerializedName("paypal_order_id")
    @Expose
    private String paypalOrderId;

    public OnlineCheckoutsPostResult() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected OnlineCheckoutsPostResult(Parcel in) {
        // Each readValue must match the writeValue at the same position in writeToParcel. A new
        // field has to go in at the same place in both methods, or later fields come back shifted
        // or fail their casts.
        checkoutId = (Integer) in.readValue(Integer.class.getClassLoader());
        clientSecret = (String) in.readValue(String.class.getClassLoader());
        publishableKey = (String) in.readValue(String.class.getClassLoader());
        paypalOrderId = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getCheckoutId() {
        return checkoutId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public String getPaypalOrderId() {
        return paypalOrderId;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flag is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(checkoutId);
        dest.writeValue(clientSecret);
        dest.writeValue(publishableKey);
        dest.writeValue(paypalOrderId);
    }

    public static final Creator<OnlineCheckoutsPostResult> CREATOR = new Creator<OnlineCheckoutsPostResult>() {
        @Override
        public OnlineCheckoutsPostResult createFromParcel(Parcel in) {
            return new OnlineCheckoutsPostResult(in);
        }

        @Override
        public OnlineCheckoutsPostResult[] newArray(int size) {
            return new OnlineCheckoutsPostResult[size];
        }
    };
}
