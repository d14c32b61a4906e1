/*
 * Parcelable record of a nullable treatment id, a selected flag and a nullable staff member id.
 * writeToParcel and the Parcel constructor use the same order: a presence byte and int for the
 * treatment id, one byte for the flag, then a presence byte and int for the staff id.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingTreatmentSelectionValue implements Parcelable {
    private final Integer treatmentId;
    private final boolean selected;
    private final Integer staffMemberId;

    public BookingTreatmentSelectionValue(Integer treatmentId, boolean selected, Integer staffMemberId) {
        this.treatmentId = treatmentId;
        this.selected = selected;
        this.staffMemberId = staffMemberId;
    }

    public boolean isSelected() {
        return selected;
    }

    public Integer getStaffMemberId() {
        return staffMemberId;
    }

    public Integer getTreatmentId() {
        return treatmentId;
    }

    public static final Parcelable.Creator<BookingTreatmentSelectionValue> CREATOR = new Parcelable.Creator<BookingTreatmentSelectionValue>() {
        @Override
        public BookingTreatmentSelectionValue createFromParcel(Parcel in) {
            return new BookingTreatmentSelectionValue(in);
        }

        @Override
        public BookingTreatmentSelectionValue[] newArray(int size) {
            return new BookingTreatmentSelectionValue[size];
        }
    };

    protected BookingTreatmentSelectionValue(Parcel in) {
        // A 0x00 presence byte yields null and skips readInt. For example, treatment id 7,
        // selected, with no staff writes 0x01, 7, 0x01, 0x00, and reads back as 7, true, null.
        treatmentId =  in.readByte() == 0x00 ? null : in.readInt();
        // Any non-zero byte counts as selected, which matches the 0x01 written for true.
        selected = in.readByte() != 0x00;
        staffMemberId =  in.readByte() == 0x00 ? null : in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (treatmentId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(treatmentId);
        }
        dest.writeByte((byte) (selected ? 0x01 : 0x00));
        if (staffMemberId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(staffMemberId);
        }
    }
}
