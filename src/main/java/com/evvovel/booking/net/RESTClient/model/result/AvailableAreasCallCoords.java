/*
 * Gson model of a latitude and longitude pair, parcelled as two boxed doubles in a fixed order.
 * getLatLng turns it into a Maps LatLng.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The centre of an area, used for distances when the user's own location is unknown.
 */
public class AvailableAreasCallCoords implements Parcelable {

    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public AvailableAreasCallCoords() {
    }

    protected AvailableAreasCallCoords(Parcel in) {
        // readValue keeps nulls, so a missing coordinate is still missing after a parcel round
        // trip.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Callers check that both coordinates are set first.
     */
    public LatLng getLatLng() {
        // Unboxing throws NullPointerException if either coordinate is null. LatLng clamps
        // latitude to -90..90 and wraps longitude into -180..180, so a longitude of 200 becomes
        // -160. A new LatLng is built on every call.
        return new LatLng(latitude, longitude);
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

    public static final Creator<AvailableAreasCallCoords> CREATOR = new Creator<AvailableAreasCallCoords>() {
        @Override
        public AvailableAreasCallCoords createFromParcel(Parcel in) {
            return new AvailableAreasCallCoords(in);
        }

        @Override
        public AvailableAreasCallCoords[] newArray(int size) {
            return new AvailableAreasCallCoords[size];
        }
    };
}
