/*
 * Holds a treatment id and a discounted price, read from JSON by Gson and carried through a Parcel
 * with writeValue and readValue. Those calls tag each value with its type, so nulls survive
 * without separate presence bytes.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Treatment_ implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as a Double, so a fractional cents value from JSON is carried as is.
     */
    @SerializedName("discounted_price_cents")
    @Expose
    private Double discountedPriceCents;

    /**
     * Must read id before discountedPriceCents to match writeToParcel. The casts hold because
     * readValue returns the boxed type that writeValue tagged.
     */
    protected Treatment_(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        discountedPriceCents = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Treatment_(){

    }

    public static final Parcelable.Creator<Treatment_> CREATOR = new Parcelable.Creator<Treatment_>() {
        @Override
        public Treatment_ createFromParcel(Parcel in) {
            return new Treatment_(in);
        }

        @Override
        public Treatment_[] newArray(int size) {
            return new Treatment_[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getDiscountedPriceCents() {
        return discountedPriceCents;
    }

    public void setDiscountedPriceCents(Double discountedPriceCents) {
        this.discountedPriceCents = discountedPriceCents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(discountedPriceCents);
    }
}
