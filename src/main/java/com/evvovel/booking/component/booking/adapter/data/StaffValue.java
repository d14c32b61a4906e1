/*
 * Parcelable holder that pairs a title and a circle string with a StaffMember, so a staff choice
 * can travel through a Bundle or Intent and be rebuilt on the other side. All three fields are
 * final and are set once, either by the public constructor or from a Parcel.
 */
package com.evvovel.booking.component.booking.adapter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.common.model.singlevenue.treatments.StaffMember;

public class StaffValue implements Parcelable {

    private final String title;
    private final String circle;
    private final StaffMember value;

    public StaffValue(String title, String circle, StaffMember value) {
        this.title = title;
        this.circle = circle;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getCircle() {
        return circle;
    }

    public StaffMember getValue() {
        return value;
    }


    /**
     * Reads in the same order that writeToParcel writes (title, circle, value); changing one order
     * without the other shifts every later field.
     */
    protected StaffValue(Parcel in) {
        title = in.readString();
        circle = in.readString();
        value = (StaffMember) in.readValue(StaffMember.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(circle);
        // writeValue only accepts types that Parcel knows how to write, so StaffMember must be one
        // of them or this throws at runtime.
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StaffValue> CREATOR = new Parcelable.Creator<StaffValue>() {
        @Override
        public StaffValue createFromParcel(Parcel in) {
            return new StaffValue(in);
        }

        @Override
        public StaffValue[] newArray(int size) {
            return new StaffValue[size];
        }
    };
}
