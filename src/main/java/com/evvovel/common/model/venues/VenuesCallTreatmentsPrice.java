/*
 * Holds the price of one treatment from the venue listings JSON, and passes it through Parcels as
 * a boxed Double.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Price of one treatment of a listed venue.
 */
public class VenuesCallTreatmentsPrice implements Parcelable {

    public static final Creator<VenuesCallTreatmentsPrice> CREATOR = new Creator<VenuesCallTreatmentsPrice>() {
        @Override
        public VenuesCallTreatmentsPrice createFromParcel(Parcel source) {
            return new VenuesCallTreatmentsPrice(source);
        }

        @Override
        public VenuesCallTreatmentsPrice[] newArray(int size) {
            return new VenuesCallTreatmentsPrice[size];
        }
    };

    /**
     * Null when the JSON has no price, so callers can tell an unknown price from 0.0.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VenuesCallTreatmentsPrice(Parcel in) {
        // The type-tagged readValue matches writeValue, so an unknown price is still null after
        // unparcelling.
        this.price = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public VenuesCallTreatmentsPrice() {
    }

    public Double getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(price);
    }
}
