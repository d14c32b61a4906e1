/*
 * Holds domain-wide settings from the response: a points flag and a nested DefaultCountry. Gson
 * builds the nested object from the "default_country" key. The parcel methods copy both values,
 * with the nested object written after the flag.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomainDataResult implements Parcelable {

    /**
     * Null when the key is absent, so treat null apart from false before unboxing.
     */
    @SerializedName("points_system_enabled")
    @Expose
    private Boolean pointsSystemEnabled;
    @SerializedName("default_country")
    @Expose
    private DefaultCountry defaultCountry;
    /**
     * Reads the flag, then the nested country, in write order. DefaultCountry's class loader lets
     * readValue find that Parcelable type and rebuild it through its own CREATOR.
     */
    protected DomainDataResult(Parcel in) {
        pointsSystemEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        defaultCountry = (DefaultCountry) in.readValue(DefaultCountry.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public DomainDataResult() {
    }

    /**
     *
     * @return
     * The pointsSystemEnabled
     */
    public Boolean getPointsSystemEnabled() {
        return pointsSystemEnabled;
    }

    /**
     *
     * @param pointsSystemEnabled
     * The points_system_enabled
     */
    public void setPointsSystemEnabled(Boolean pointsSystemEnabled) {
        this.pointsSystemEnabled = pointsSystemEnabled;
    }

    /**
     *
     * @return
     * The defaultCountry
     */
    public DefaultCountry getDefaultCountry() {
        return defaultCountry;
    }

    /**
     *
     * @param defaultCountry
     * The default_country
     */
    public void setDefaultCountry(DefaultCountry defaultCountry) {
        this.defaultCountry = defaultCountry;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The nested DefaultCountry goes through writeValue, which stores it as a Parcelable using its
     * own writeToParcel. A null country comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pointsSystemEnabled);
        dest.writeValue(defaultCountry);
    }

    public static final Creator<DomainDataResult> CREATOR = new Creator<DomainDataResult>() {
        @Override
        public DomainDataResult createFromParcel(Parcel in) {
            return new DomainDataResult(in);
        }

        @Override
        public DomainDataResult[] newArray(int size) {
            return new DomainDataResult[size];
        }
    };
}
