/*
 * Gson model of a review holding id, rating and body as nullable boxed values, parceled field by
 * field in declaration order.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The review left for a booking, as sent in the appointments JSON.
 */
public class Review implements Parcelable {

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    /**
     * Boxed types let a missing JSON field stay null instead of becoming 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("body")
    private String body;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Review(Parcel in) {
        // The read order id, rating, body must match writeToParcel. Swapping the two Integer reads
        // would silently exchange id and rating without any error.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rating = (Integer) in.readValue(Integer.class.getClassLoader());
        this.body = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Review() {
    }

    public Integer getId() {
        return id;
    }

    public Integer getRating() {
        return rating;
    }

    public String getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(rating);
        dest.writeValue(body);
    }
}
