/*
 * Gson model of an id and a name with no getters, so app code can only carry it along as a
 * Parcelable. Its fields are written and read with writeValue/readValue in id-then-name order.
 */
package com.evvovel.booking.net.RESTClient.model.result.marketingPromotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The category a treatment belongs to; the promotion screens carry it without reading it.
 */
public class TreatmentTypology implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public TreatmentTypology() {
    }

    /**
     * Mirrors writeToParcel; either value may be null, which writeValue records and readValue
     * returns.
     */
    protected TreatmentTypology(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    public static final Creator<TreatmentTypology> CREATOR = new Creator<TreatmentTypology>() {
        @Override
        public TreatmentTypology createFromParcel(Parcel in) {
            return new TreatmentTypology(in);
        }

        @Override
        public TreatmentTypology[] newArray(int size) {
            return new TreatmentTypology[size];
        }
    };
}
