/*
 * Holds the booking details nested inside an Appointment under the "data" key: venue and treatment
 * ids, the staff member treatment, the staff member and a custom price. Gson fills it through the
 * no-argument constructor. As a Parcelable it is written inside the Appointment's parcel. Its
 * Parcel constructor and writeToParcel share one fixed five-value order.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {

    public static final Parcelable.Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Expose
    @SerializedName("venue_id")
    private Integer venueId;
    @Expose
    @SerializedName("treatment_id")
    private Integer treatmentId;
    /**
     * StaffMemberTreatment and StaffMember are nested objects. writeValue and readValue carry them
     * in the same parcel, and a null is written and read back as null.
     */
    @Expose
    @SerializedName("staff_member_treatment")
    private StaffMemberTreatment staffMemberTreatment;
    @Expose
    @SerializedName("staff_member")
    private StaffMember staffMember;
    /**
     * A boxed Double, so an absent "custom_price" stays null rather than 0.0, and unboxing it
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("custom_price")
    private Double customPrice;

    /**
     * Reads venueId, treatmentId, staffMemberTreatment, staffMember and customPrice in
     * writeToParcel's order. Each readValue gets the target type's class loader so that nested
     * Parcelables can be located.
     */
    protected Data(Parcel in) {
        this.venueId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.treatmentId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.staffMemberTreatment = ((StaffMemberTreatment) in.readValue((StaffMemberTreatment.class.getClassLoader())));
        this.staffMember = ((StaffMember) in.readValue((StaffMember.class.getClassLoader())));
        this.customPrice = ((Double) in.readValue((Double.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public Data() {
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public Integer getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(Integer treatmentId) {
        this.treatmentId = treatmentId;
    }

    public StaffMemberTreatment getStaffMemberTreatment() {
        return staffMemberTreatment;
    }

    public void setStaffMemberTreatment(StaffMemberTreatment staffMemberTreatment) {
        this.staffMemberTreatment = staffMemberTreatment;
    }

    public StaffMember getStaffMember() {
        return staffMember;
    }

    public void setStaffMember(StaffMember staffMember) {
        this.staffMember = staffMember;
    }

    public Double getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(Double customPrice) {
        this.customPrice = customPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(venueId);
        dest.writeValue(treatmentId);
        dest.writeValue(staffMemberTreatment);
        dest.writeValue(staffMember);
        dest.writeValue(customPrice);
    }
}
