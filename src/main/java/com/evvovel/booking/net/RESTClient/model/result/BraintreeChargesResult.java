/*
 * Carries the single "state" string returned by a charge request, decoded by Gson and passable
 * between Android components as a Parcelable.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BraintreeChargesResult implements Parcelable {

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Reads back the one value writeToParcel writes. The cast is to String because only the String
     * field, or null, is written there.
     */
    protected BraintreeChargesResult(Parcel in) {
        state = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BraintreeChargesResult() {
    }

    /**
     *
     * @return
     * The state
     */
    public String getState() {
        return state;
    }

    /**
     *
     * @param state
     * The state
     */
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(state);
    }

    /**
     * Android reads this static CREATOR field to rebuild the object from a parcel.
     */
    public static final Creator<BraintreeChargesResult> CREATOR = new Creator<BraintreeChargesResult>() {
        @Override
        public BraintreeChargesResult createFromParcel(Parcel in) {
            return new BraintreeChargesResult(in);
        }

        @Override
        public BraintreeChargesResult[] newArray(int size) {
            return new BraintreeChargesResult[size];
        }
    };
}
