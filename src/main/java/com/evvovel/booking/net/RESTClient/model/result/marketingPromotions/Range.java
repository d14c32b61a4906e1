/*
 * Gson model of a start and end time kept as plain strings; nothing here parses or compares them,
 * so "09:00" and "18:00" stay text. It is parcelled with writeString/readString in start-then-end
 * order.
 */
package com.evvovel.booking.net.RESTClient.model.result.marketingPromotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One time range of a day in which a promotion is valid ("HH:mm" times, like the venue time table).
 * The app only checks whether a day has any range.
 */
public class Range implements Parcelable {

    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;

    public Range() {
    }

    /**
     * readString restores nulls, so a range without end_time still has none after a parcel round
     * trip.
     */
    protected Range(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    public static final Creator<Range> CREATOR = new Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel in) {
            return new Range(in);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };
}
