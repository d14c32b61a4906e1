/*
 * Pairs a nullable Integer id with a String that the staff adapter shows as a row label, and
 * parcels them id first and label second, reading them back in the same order.
 */
package com.evvovel.booking.androidx.fragment.booking.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffSelectionArg implements Parcelable {

    private final Integer id;
    private final String staff;

    public StaffSelectionArg (Integer id, String staff){
        this.id = id;
        this.staff = staff;
    }

    public Integer getId() {
        return id;
    }

    public String getStaff() {
        return staff;
    }

    protected StaffSelectionArg(Parcel in) {
        // A zero byte means a null id; otherwise an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // readString returns null when writeString was given null, so the label needs no presence
        // byte of its own.
        staff = in.readString();
    }

    public static final Creator<StaffSelectionArg> CREATOR = new Creator<StaffSelectionArg>() {
        @Override
        public StaffSelectionArg createFromParcel(Parcel in) {
            return new StaffSelectionArg(in);
        }

        @Override
        public StaffSelectionArg[] newArray(int size) {
            return new StaffSelectionArg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte and then the int, mirroring the checks in the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(staff);
    }
}
