/*
 * Holds one entry of a JSON time table, a day number and its list of Range objects, filled by Gson
 * and parcelled as one tagged Integer followed by the list, read back in that same order.
 */
package com.evvovel.booking.net.RESTClient.model.result.marketingPromotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ValidInTimeTable implements Parcelable {
    @Expose
    @SerializedName("day")
    private Integer day;
    /**
     * Starts empty so a missing ranges key yields an empty list, and so readList in the Parcel
     * constructor has a list to append to.
     */
    @Expose
    @SerializedName("ranges")
    private List<Range> ranges = new ArrayList<>();
    public final static Parcelable.Creator<ValidInTimeTable> CREATOR = new Parcelable.Creator<ValidInTimeTable>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ValidInTimeTable createFromParcel(Parcel in) {
            return new ValidInTimeTable(in);
        }

        public ValidInTimeTable[] newArray(int size) {
            return (new ValidInTimeTable[size]);
        }

    };

    protected ValidInTimeTable(Parcel in) {
        this.day = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Must come after the day read to match writeToParcel. A null list written by writeList
        // comes back here as the empty initial list.
        in.readList(this.ranges, (Range.class.getClassLoader()));
    }


    public ValidInTimeTable() {
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public List<Range> getRanges() {
        return ranges;
    }

    public void setRanges(List<Range> ranges) {
        this.ranges = ranges;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(day);
        dest.writeList(ranges);
    }

    public int describeContents() {
        return 0;
    }

}
