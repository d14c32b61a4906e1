/*
 * Holds two payment flags from a booking JSON response. Gson fills them by their serialized names,
 * and the Parcelable code passes them between Android components; writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Options implements Parcelable {

    /**
     * Starts false, so a response without this key leaves it false. writeValue tags the type, so a
     * null set later still survives a Parcel round trip.
     */
    @SerializedName("online_checkout")
    @Expose
    private Boolean onlineCheckout = false;

    @SerializedName("pay_at_venue")
    @Expose
    private Boolean payAtVenue = false;

    public Options() {
    }

    public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    public Boolean getOnlineCheckout() {
        return onlineCheckout;
    }

    public void setOnlineCheckout(Boolean onlineCheckout) {
        this.onlineCheckout = onlineCheckout;
    }

    public Boolean getPayAtVenue() {
        return payAtVenue;
    }

    public void setPayAtVenue(Boolean payAtVenue) {
        this.payAtVenue = payAtVenue;
    }

    /**
     * Reads onlineCheckout and then payAtVenue, the order writeToParcel wrote them; swapping
     * either side would exchange the two flags.
     */
    protected Options(Parcel in) {
        onlineCheckout = (Boolean) in.readValue(Boolean.class.getClassLoader());
        payAtVenue = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(onlineCheckout);
        dest.writeValue(payAtVenue);
    }

}
