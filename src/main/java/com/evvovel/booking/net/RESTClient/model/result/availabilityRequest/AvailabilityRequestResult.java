/*
 * Holds a start time and an end time, each as two strings taken from the
 * start_time/start_time_no_tz and end_time/end_time_no_tz keys, together with a list of Slot
 * entries. Gson fills it from JSON, and Parcel copies it between components. Each Slot is
 * parcelled through its own writeToParcel and CREATOR, so the field order has to match both here
 * and inside Slot.
 */
package com.evvovel.booking.net.RESTClient.model.result.availabilityRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityRequestResult implements Parcelable {

    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("start_time_no_tz")
    @Expose
    private String startTimeNoTz;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("end_time_no_tz")
    @Expose
    private String endTimeNoTz;
    /**
     * Starts empty so readList can append into it. It also means a missing slots key leaves an
     * empty list rather than null.
     */
    @SerializedName("slots")
    @Expose
    private List<Slot> slots = new ArrayList<Slot>();

    public final static Parcelable.Creator<AvailabilityRequestResult> CREATOR = new Creator<AvailabilityRequestResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AvailabilityRequestResult createFromParcel(Parcel in) {
            return new AvailabilityRequestResult(in);
        }

        public AvailabilityRequestResult[] newArray(int size) {
            return (new AvailabilityRequestResult[size]);
        }

    };

    /**
     * Reads the four strings and then the slot list, in the same order writeToParcel uses.
     */
    protected AvailabilityRequestResult(Parcel in) {
        this.startTime = ((String) in.readValue((String.class.getClassLoader())));
        this.startTimeNoTz = ((String) in.readValue((String.class.getClassLoader())));
        this.endTime = ((String) in.readValue((String.class.getClassLoader())));
        this.endTimeNoTz = ((String) in.readValue((String.class.getClassLoader())));
        // The Slot class loader lets the parcel find Slot's CREATOR for each entry. Items are
        // appended to the list created at the field.
        in.readList(this.slots, (Slot.class.getClassLoader()));
    }

    public AvailabilityRequestResult() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeNoTz() {
        return startTimeNoTz;
    }

    public void setStartTimeNoTz(String startTimeNoTz) {
        this.startTimeNoTz = startTimeNoTz;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeNoTz() {
        return endTimeNoTz;
    }

    public void setEndTimeNoTz(String endTimeNoTz) {
        this.endTimeNoTz = endTimeNoTz;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startTime);
        dest.writeValue(startTimeNoTz);
        dest.writeValue(endTime);
        dest.writeValue(endTimeNoTz);
        dest.writeList(slots);
    }

    public int describeContents() {
        return 0;
    }

}
