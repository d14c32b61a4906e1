/*
 * Gson model of a treatment's id and name, parcelled with writeValue/readValue in id-then-name
 * order so that either value can be null.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A treatment of the catalogue, as the search suggests it and the listing filters by it.
 */
public class TreatmentsCallResult implements Parcelable {

    /**
     * Boxed, so a result without an id comes back null, and unboxing it into an int throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public TreatmentsCallResult() {
    }

    /**
     * The order must match writeToParcel: reading name first would cast the Integer to a String
     * and throw ClassCastException.
     */
    protected TreatmentsCallResult(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public static final Creator<TreatmentsCallResult> CREATOR = new Creator<TreatmentsCallResult>() {
        @Override
        public TreatmentsCallResult createFromParcel(Parcel in) {
            return new TreatmentsCallResult(in);
        }

        @Override
        public TreatmentsCallResult[] newArray(int size) {
            return new TreatmentsCallResult[size];
        }
    };
}
