/*
 * Gives the booking module's best-price model a class in the common venues package. The parent
 * holds every field and writes the parcel, while this class adds its own CREATOR and parcel
 * constructor so that unparcelling yields this type.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;

/**
 * Best price of a treatment combo of a listed venue: the same JSON as the booking model.
 */
public class TreatmentsCombosBestPrice extends com.evvovel.booking.net.RESTClient.model.result.TreatmentsCombosBestPrice {

    /**
     * Android looks this static field up by name on the class recorded in the parcel, so it must
     * keep the name CREATOR and build this subclass.
     */
    public static final Creator<TreatmentsCombosBestPrice> CREATOR = new Creator<TreatmentsCombosBestPrice>() {
        @Override
        public TreatmentsCombosBestPrice createFromParcel(Parcel source) {
            return new TreatmentsCombosBestPrice(source);
        }

        @Override
        public TreatmentsCombosBestPrice[] newArray(int size) {
            return new TreatmentsCombosBestPrice[size];
        }
    };

    /**
     * The parent reads every field; this only makes the parcel come back as this class.
     */
    protected TreatmentsCombosBestPrice(Parcel in) {
        super(in);
    }

    /**
     * No args constructor for use in serialization
     */
    public TreatmentsCombosBestPrice() {
    }
}
