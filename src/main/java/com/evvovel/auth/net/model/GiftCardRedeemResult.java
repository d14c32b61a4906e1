/*
 * Holds the calculated_valid_to value read from JSON through Gson annotations, and is Parcelable
 * so it can be handed between Android components; the single field is written and read back
 * through one matching writeValue and readValue pair.
 */
package com.evvovel.auth.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardRedeemResult implements Parcelable {

    /**
     * The JSON key differs from the field name, so SerializedName maps it; the value is kept as
     * the raw string and is not parsed into a date.
     */
    @SerializedName("calculated_valid_to")
    @Expose
    private String calculatedValidTo;

    /**
     * Must read in the same order writeToParcel writes; with one field, one readValue matches one
     * writeValue.
     */
    protected GiftCardRedeemResult(Parcel in) {
        calculatedValidTo = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson can use this no-argument constructor; the field stays null until Gson or the setter
     * fills it.
     */
    public GiftCardRedeemResult() {
    }

    public String getCalculatedValidTo() {
        return calculatedValidTo;
    }

    public void setCalculatedValidTo(String calculatedValidTo) {
        this.calculatedValidTo = calculatedValidTo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(calculatedValidTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftCardRedeemResult> CREATOR = new Creator<GiftCardRedeemResult>() {

        @Override
        public GiftCardRedeemResult createFromParcel(Parcel in) {
            return new GiftCardRedeemResult(in);
        }

        @Override
        public GiftCardRedeemResult[] newArray(int size) {
            return new GiftCardRedeemResult[size];
        }
    };
}
