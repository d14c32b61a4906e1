/*
 * Carries a latitude and longitude from the venue listings JSON through Gson and across Parcels.
 * No getter exposes them, so the pair only travels inside the enclosing venue data.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Centre of a zone of the venue listings (the app keeps it but reads no field of it).
 */
public class VenuesCallCoords implements Parcelable {

    public static final Creator<VenuesCallCoords> CREATOR = new Creator<VenuesCallCoords>() {
        @Override
        public VenuesCallCoords createFromParcel(Parcel source) {
            return new VenuesCallCoords(source);
        }

        @Override
        public VenuesCallCoords[] newArray(int size) {
            return new VenuesCallCoords[size];
        }
    };

    /**
     * Boxed Doubles, so a missing coordinate stays null instead of becoming 0.0, both after Gson
     * and after a parcel round trip.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VenuesCallCoords(Parcel in) {
        // Latitude is read before longitude because writeToParcel writes them in that order;
        // reordering only one side would exchange the two values.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public VenuesCallCoords() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }
}
