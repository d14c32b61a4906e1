/*
 * Adds the treatment-specific id to the appointment StaffMember while reusing its parceling. The
 * parent's fields are written first and the id is appended after them, so the Parcel constructor
 * has to call super(in) before it reads the id.
 */
package com.evvovel.common.model.singlevenue.treatments;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A staff member who performs a venue treatment: the appointment StaffMember name plus its id.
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
    @SerializedName("id")
    private Integer id;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected StaffMember(Parcel in) {
        super(in);
        // Read after super(in) because the id comes last in the parcel; reading it earlier would
        // take the first parent value instead.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public StaffMember() {
    }

    public Integer getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
    }
}
