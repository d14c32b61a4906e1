/*
 * Wraps two nullable Integer values and parcels each one as a presence byte followed, when
 * present, by its int, then reads them back in the same order.
 */
package com.evvovel.booking.androidx.fragment.booking.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffMemberArg  implements Parcelable {
    private final Integer id;
    private final Integer staff;

    public StaffMemberArg(Integer id, Integer staff){
        this.id = id;
        this.staff = staff;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStaff() {
        return staff;
    }

    protected StaffMemberArg(Parcel in) {
        // A zero byte means the value was null, and any other byte means an int follows; for id 5
        // and a null staff, the parcel holds 01, 5, 00.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            staff = null;
        } else {
            staff = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: id first, then staff.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        if (staff == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(staff);
        }
    }

    public static final Creator<StaffMemberArg> CREATOR = new Creator<StaffMemberArg>() {
        @Override
        public StaffMemberArg createFromParcel(Parcel in) {
            return new StaffMemberArg(in);
        }

        @Override
        public StaffMemberArg[] newArray(int size) {
            return new StaffMemberArg[size];
        }
    };
}
