/*
 * Extends the appointment StaffMember with the venue-page data: full name, job title, rating,
 * review count and best treatments. Parceling chains to the parent first and then appends this
 * class's fields, so the Parcel constructor must call super(in) before its own reads and keep the
 * same order as writeToParcel. getAvgRating is the one accessor that replaces null with a number.
 */
package com.evvovel.common.model.staff;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A staff member of the venue page with ratings and best treatments (staff_members JSON); the names
 * come from the appointment StaffMember.
 */
public class StaffMember extends com.evvovel.common.model.appointments.StaffMember {

    public static final Creator<StaffMember> CREATOR = new Creator<StaffMember>() {
        @Override
        public StaffMember createFromParcel(Parcel source) {
            return new StaffMember(source);
        }

        @Override
        public StaffMember[] newArray(int size) {
            return new StaffMember[size];
        }
    };

    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("job_title_name")
    private String jobTitleName;
    @Expose
    @SerializedName("avg_rating")
    private Double avgRating;
    @Expose
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    /**
     * Starts empty so an absent top_treatments key gives an empty list, and the Parcel constructor
     * can append into it with readList.
     */
    @Expose
    @SerializedName("top_treatments")
    private List<TopTreatment> topTreatments = new ArrayList<TopTreatment>();

    /**
     * Reads in the order writeToParcel writes.
     */
    protected StaffMember(Parcel in) {
        // The parent's fields sit first in the parcel, so super(in) must consume them before these
        // reads.
        super(in);
        this.fullName = (String) in.readValue(String.class.getClassLoader());
        this.jobTitleName = (String) in.readValue(String.class.getClassLoader());
        this.avgRating = (Double) in.readValue(Double.class.getClassLoader());
        this.reviewsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each entry is rebuilt through the TopTreatment CREATOR using that class's loader.
        in.readList(this.topTreatments, TopTreatment.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public StaffMember() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getJobTitleName() {
        return jobTitleName;
    }

    /**
     * A missing rating becomes 0, so a member with avg_rating absent returns 0.0 and can be shown
     * or sorted without a null check; a value of 4.5 is returned unchanged.
     */
    public double getAvgRating() {
        return avgRating == null ? 0 : avgRating;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public List<TopTreatment> getTopTreatments() {
        return topTreatments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first; the reads in the Parcel constructor depend on
        // this order.
        super.writeToParcel(dest, flags);
        dest.writeValue(fullName);
        dest.writeValue(jobTitleName);
        dest.writeValue(avgRating);
        dest.writeValue(reviewsCount);
        dest.writeList(topTreatments);
    }
}
