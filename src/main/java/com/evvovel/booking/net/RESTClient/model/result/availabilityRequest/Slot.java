/*
 * Describes one slot: a time held as two strings, the venue treatment, staff member and
 * workstation ids, a duration and a cherry-picked staff member flag. Gson maps each field from its
 * JSON key, and Parcel copies the object field by field. AvailabilityRequestResult carries a list
 * of these. The Parcel constructor and writeToParcel both handle workstationId last, even though
 * its getter and setter come after writeToParcel. That shared order is what keeps each value in
 * its own field.
 */
package com.evvovel.booking.net.RESTClient.model.result.availabilityRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot implements Parcelable
{

    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("time_no_tz")
    @Expose
    private String timeNoTz;
    @SerializedName("venue_treatment_id")
    @Expose
    private Integer venueTreatmentId;
    @SerializedName("staff_member_id")
    @Expose
    private Integer staffMemberId;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("cherry_picked_staff_member")
    @Expose
    private Boolean cherryPickedStaffMember;
    @SerializedName("workstation_id")
    @Expose
    private Integer workstationId;

    /**
     * The platform looks up this public static field by name to rebuild Slot objects. That
     * includes each item that AvailabilityRequestResult reads with readList.
     */
    public final static Parcelable.Creator<Slot> CREATOR = new Creator<Slot>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Slot createFromParcel(Parcel in) {
            return new Slot(in);
        }

        public Slot[] newArray(int size) {
            return (new Slot[size]);
        }

    }
        ;

    /**
     * Reads the seven values in writeToParcel's order. A new field must be added at the same
     * position on both sides, or every later value shifts.
     */
    protected Slot(Parcel in) {
        this.time = ((String) in.readValue((String.class.getClassLoader())));
        this.timeNoTz = ((String) in.readValue((String.class.getClassLoader())));
        this.venueTreatmentId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.staffMemberId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The flag is a boxed Boolean, so a slot that had no value for it stays null rather than
        // becoming false.
        this.cherryPickedStaffMember = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.workstationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Slot() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeNoTz() {
        return timeNoTz;
    }

    public void setTimeNoTz(String timeNoTz) {
        this.timeNoTz = timeNoTz;
    }

    public Integer getVenueTreatmentId() {
        return venueTreatmentId;
    }

    public void setVenueTreatmentId(Integer venueTreatmentId) {
        this.venueTreatmentId = venueTreatmentId;
    }

    public Integer getStaffMemberId() {
        return staffMemberId;
    }

    public void setStaffMemberId(Integer staffMemberId) {
        this.staffMemberId = staffMemberId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Boolean getCherryPickedStaffMember() {
        return cherryPickedStaffMember;
    }

    public void setCherryPickedStaffMember(Boolean cherryPickedStaffMember) {
        this.cherryPickedStaffMember = cherryPickedStaffMember;
    }

    /**
     * writeValue records a type tag before each value, so null ids and a null flag are written and
     * then read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(time);
        dest.writeValue(timeNoTz);
        dest.writeValue(venueTreatmentId);
        dest.writeValue(staffMemberId);
        dest.writeValue(duration);
        dest.writeValue(cherryPickedStaffMember);
        dest.writeValue(workstationId);
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public int describeContents() {
        return 0;
    }

}
