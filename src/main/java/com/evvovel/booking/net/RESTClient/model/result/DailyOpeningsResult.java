/*
 * Represents one date with an open flag, filled by Gson from the "date" and "open" keys and
 * parcelled in the same order, date first, then open.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyOpeningsResult implements Parcelable {

    /**
     * The date stays as the raw string from the response; nothing here parses or checks it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A boxed Boolean, so a response without the "open" key leaves it null rather than false.
     * Callers must check for null before unboxing, or a NullPointerException follows.
     */
    @SerializedName("open")
    @Expose
    private Boolean open;


    protected DailyOpeningsResult(Parcel in) {
        date = (String) in.readValue(String.class.getClassLoader());
        open = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public DailyOpeningsResult() {
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The open
     */
    public Boolean getOpen() {
        return open;
    }

    /**
     * 
     * @param open
     *     The open
     */
    public void setOpen(Boolean open) {
        this.open = open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor: date, then open.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeValue(open);
    }

    public static final Creator<DailyOpeningsResult> CREATOR = new Creator<DailyOpeningsResult>() {
        @Override
        public DailyOpeningsResult createFromParcel(Parcel in) {
            return new DailyOpeningsResult(in);
        }

        @Override
        public DailyOpeningsResult[] newArray(int size) {
            return new DailyOpeningsResult[size];
        }
    };
}
