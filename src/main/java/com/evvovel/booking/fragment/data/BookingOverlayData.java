/*
 * Holds two treatment lists and one availability list, and can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the lists in the same order
 * (treatmentList, hourList, requiredNotPresentList), each preceded by a presence byte. CREATOR
 * routes unparceling to that constructor.
 */
package com.evvovel.booking.fragment.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.util.ArrayList;
import java.util.List;

public class BookingOverlayData implements Parcelable {
    private List<VenueTreatment> treatmentList;
    private List<AvailabilityRequestResult> hourList;

    //VenueTreatment required in avaiLabilityRequest but not present in results map
    private List<VenueTreatment> requiredNotPresentList;

    public BookingOverlayData(List<VenueTreatment> treatmentList, List<AvailabilityRequestResult> hourList, List<VenueTreatment> requiredNotPresentList) {
        this.treatmentList = treatmentList;
        this.hourList = hourList;
        this.requiredNotPresentList = requiredNotPresentList;
    }

    public List<VenueTreatment> getTreatmentList() {
        return treatmentList;
    }

    public List<AvailabilityRequestResult> getHourList() {
        return hourList;
    }

    public List<VenueTreatment> getRequiredNotPresentList() {
        return requiredNotPresentList;
    }

    // Parceling part
    public static final Creator<BookingOverlayData> CREATOR = new Creator<BookingOverlayData>() {
        @Override
        public BookingOverlayData createFromParcel(Parcel in) {
            return new BookingOverlayData(in);
        }

        @Override
        public BookingOverlayData[] newArray(int size) {
            return new BookingOverlayData[size];
        }
    };

    /**
     * Reads one flag byte per list: 0x01 means a list follows, and it is read into a fresh
     * ArrayList using the element class's loader; any other byte leaves the field null. Example:
     * bytes 0x00, then 0x01 with a list, then 0x01 with an empty list give treatmentList null,
     * hourList filled and requiredNotPresentList empty but not null.
     */
    protected BookingOverlayData(Parcel in) {
        if (in.readByte() == 0x01) {
            treatmentList = new ArrayList<>();
            in.readList(treatmentList, VenueTreatment.class.getClassLoader());
        } else {
            treatmentList = null;
        }
        if (in.readByte() == 0x01) {
            hourList = new ArrayList<>();
            in.readList(hourList, AvailabilityRequestResult.class.getClassLoader());
        } else {
            hourList = null;
        }
        if (in.readByte() == 0x01) {
            requiredNotPresentList = new ArrayList<>();
            in.readList(requiredNotPresentList, VenueTreatment.class.getClassLoader());
        } else {
            requiredNotPresentList = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (treatmentList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(treatmentList);
        }
        if (hourList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(hourList);
        }
        if (requiredNotPresentList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(requiredNotPresentList);
        }
    }
}
