/*
 * Holds one best-rated treatment of a staff member as Gson fills it from JSON, and carries it
 * through Android parcels so it can sit inside a parceled staff StaffMember's list. The Parcel
 * constructor reads the three fields in the same order writeToParcel writes them, and
 * writeValue/readValue keep any null fields null.
 */
package com.evvovel.common.model.staff;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the best rated treatments of a staff member.
 */
public class TopTreatment implements Parcelable {

    public static final Creator<TopTreatment> CREATOR = new Creator<TopTreatment>() {
        @Override
        public TopTreatment createFromParcel(Parcel source) {
            return new TopTreatment(source);
        }

        @Override
        public TopTreatment[] newArray(int size) {
            return new TopTreatment[size];
        }
    };

    @Expose
    @SerializedName("venue_treatment_name")
    private String venueTreatmentName;
    @Expose
    @SerializedName("avg_rating")
    private Double avgRating;
    @Expose
    @SerializedName("reviews_count")
    private Integer reviewsCount;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected TopTreatment(Parcel in) {
        // Order must match writeToParcel; a mismatch would cast a value into the wrong field type
        // and throw.
        this.venueTreatmentName = (String) in.readValue(String.class.getClassLoader());
        this.avgRating = (Double) in.readValue(Double.class.getClassLoader());
        this.reviewsCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public TopTreatment() {
    }

    public String getVenueTreatmentName() {
        return venueTreatmentName;
    }

    /**
     * Unlike the staff StaffMember rating getter, this returns null when avg_rating is absent, so
     * callers must check before unboxing.
     */
    public Double getAvgRating() {
        return avgRating;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value, so null fields come back as null.
        dest.writeValue(venueTreatmentName);
        dest.writeValue(avgRating);
        dest.writeValue(reviewsCount);
    }
}
