/*
 * Carries one booked appointment from the booking response: a Treatment, free-text notes, a
 * booking token and a child flag, each of which may be null. Gson fills it through the public
 * no-arg constructor and the SerializedName keys. It travels between Android components as a
 * Parcelable whose writeToParcel and Parcel constructor handle the four fields in one fixed order.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentBooking implements Parcelable {
    @SerializedName("treatment")
    @Expose
    private Treatment treatment;
    @SerializedName("notes")
    @Expose
    private String notes;
    @Expose
    @SerializedName("booking_token")
    private String booking_token;
    @Expose
    @SerializedName("child")
    private Boolean child;

    /**
     *
     * @return
     *     The treatment
     */
    public Treatment getTreatment() {
        return treatment;
    }

    /**
     *
     * @param treatment
     *     The treatment
     */
    public void setTreatment(Treatment treatment) {
        this.treatment = treatment;
    }

    /**
     *
     * @return
     *     The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     *
     * @param notes
     *     The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field goes through writeValue, which writes a type tag before the value, so nulls
     * survive without separate flag bytes; Treatment must be a type writeValue knows how to write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(treatment);
        dest.writeValue(notes);
        dest.writeValue(booking_token);
        dest.writeValue(child);
    }

    /**
     * Android finds this field by name through reflection, so it must stay public, static, final
     * and called CREATOR even though no code here uses it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AppointmentBooking> CREATOR = new Parcelable.Creator<AppointmentBooking>() {
        @Override
        public AppointmentBooking createFromParcel(Parcel in) {
            return new AppointmentBooking(in);
        }

        @Override
        public AppointmentBooking[] newArray(int size) {
            return new AppointmentBooking[size];
        }
    };

    /**
     * Reads the tagged values in write order: treatment, notes, booking_token, child. Swapping two
     * reads would send, for example, a String into the Boolean cast and throw ClassCastException.
     */
    protected AppointmentBooking(Parcel in) {
        treatment = (Treatment) in.readValue(Treatment.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        booking_token = (String) in.readValue(String.class.getClassLoader());
        child = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Gives Gson and callers an empty instance; all four fields start null.
     */
    public AppointmentBooking() {
    }

    public String getBooking_token() {
        return booking_token;
    }

    public void setBooking_token(String booking_token) {
        this.booking_token = booking_token;
    }

    public Boolean getChild() {
        return child;
    }

    public void setChild(Boolean child) {
        this.child = child;
    }
}
