/*
 * Holds one treatment entry decoded by Gson from a JSON object, and lets Android carry it between
 * components as a Parcelable. Gson fills the fields through the SerializedName keys. The parcel
 * constructor and writeToParcel copy the same seven fields in one fixed order. Nothing is computed
 * here, so every getter returns exactly what was decoded or set.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffMemberTreatment implements Parcelable
{
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("short_name")
    @Expose
    private String shortName;

    /**
     * duration and totalDuration are two separate JSON values; neither is derived from the other
     * in this class.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;

    @SerializedName("total_duration")
    @Expose
    private Integer totalDuration;

    /**
     * Boxed types let a key missing from the JSON stay null instead of becoming 0, and
     * writeValue/readValue carry that null through the parcel.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("venue_treatment_id")
    @Expose
    private Integer venueTreatmentId;

    @SerializedName("color")
    @Expose
    private String color;

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getShortName ()
    {
        return shortName;
    }

    public void setShortName (String shortName)
    {
        this.shortName = shortName;
    }

    public Integer getDuration ()
    {
        return duration;
    }

    public void setDuration (Integer duration)
    {
        this.duration = duration;
    }

    public Integer getTotalDuration ()
    {
        return totalDuration;
    }

    public void setTotalDuration (Integer totalDuration)
    {
        this.totalDuration = totalDuration;
    }

    public Double getPrice ()
    {
        return price;
    }

    public void setPrice (Double price)
    {
        this.price = price;
    }

    public Integer getVenueTreatmentId() {
        return venueTreatmentId;
    }

    public void setVenueTreatmentId(Integer venueTreatmentId) {
        this.venueTreatmentId = venueTreatmentId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    //region Parcelable
    protected StaffMemberTreatment(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly, name first and color
        // seventh: swapping two String reads silently swaps their values, and mixing types makes
        // the cast fail.
        name = (String) in.readValue(String.class.getClassLoader());
        shortName = (String) in.readValue(String.class.getClassLoader());
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        totalDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        venueTreatmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        color = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel, and newArray when
     * unparceling arrays of this type.
     */
    public static final Parcelable.Creator<StaffMemberTreatment> CREATOR = new Parcelable.Creator<StaffMemberTreatment>() {
        @Override
        public StaffMemberTreatment createFromParcel(Parcel in) {
            return new StaffMemberTreatment(in);
        }

        @Override
        public StaffMemberTreatment[] newArray(int size) {
            return new StaffMemberTreatment[size];
        }
    };

    /**
     * No-argument constructor for Gson and for callers that build an instance through setters.
     */
    public StaffMemberTreatment(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeValue(name);
        dest.writeValue(shortName);
        dest.writeValue(duration);
        dest.writeValue(totalDuration);
        dest.writeValue(price);
        dest.writeValue(venueTreatmentId);
        dest.writeValue(color);
    }
    //endregion


}
