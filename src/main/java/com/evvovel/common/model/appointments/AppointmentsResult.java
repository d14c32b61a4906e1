/*
 * Groups a list of appointments together with the date, venue, booking token, three price totals,
 * review and flags that accompany them, as Gson decodes them from JSON. The "appointments" array
 * becomes a List of Appointment, and each element is parcelled through Appointment's own
 * writeToParcel. The Parcel constructor reads the twelve entries in the order writeToParcel writes
 * them. The list is the one entry handled by readList and writeList instead of readValue.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * venueId and venue are filled independently from their own JSON keys, and nothing here checks
 * that they agree.
 */
public class AppointmentsResult implements Parcelable {

    /**
     * The CREATOR that Android needs to rebuild instances from a Parcel; it delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<AppointmentsResult> CREATOR = new Creator<AppointmentsResult>() {
        @Override
        public AppointmentsResult createFromParcel(Parcel source) {
            return new AppointmentsResult(source);
        }

        @Override
        public AppointmentsResult[] newArray(int size) {
            return new AppointmentsResult[size];
        }
    };

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("venue_id")
    @Expose
    private Integer venueId;

    @SerializedName("venue")
    @Expose
    private Venue venue;

    @SerializedName("booking_token")
    @Expose
    private String bookingToken;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("total_billable_discounted_amount")
    @Expose
    private Double totalBillableDiscountedAmount;

    @SerializedName("total_not_billable_discounted_amount")
    @Expose
    private Double totalNotBillableDiscountedAmount;
    /**
     * Starts as an empty ArrayList for two reasons: JSON without an "appointments" key still
     * yields an empty list, and the Parcel constructor has a list for readList to fill.
     */
    @SerializedName("appointments")
    @Expose
    private List<Appointment> appointments = new ArrayList<Appointment>();

    @SerializedName("review")
    @Expose
    private Review review;
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("missed")
    @Expose
    private Boolean missed;
    @SerializedName("cancelable")
    @Expose
    private Boolean cancelable;

    /**
     * Must mirror writeToParcel exactly: date, venueId, venue, bookingToken, the three totals, the
     * appointments list, review, time, missed, then cancelable.
     */
    protected AppointmentsResult(Parcel in) {
        this.date = ((String) in.readValue((String.class.getClassLoader())));
        this.venueId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.venue = ((Venue) in.readValue((Venue.class.getClassLoader())));
        this.bookingToken = ((String) in.readValue((String.class.getClassLoader())));
        this.totalPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.totalBillableDiscountedAmount = ((Double) in.readValue((Double.class.getClassLoader())));
        this.totalNotBillableDiscountedAmount = ((Double) in.readValue((Double.class.getClassLoader())));
        // readList appends into the existing list rather than returning a new one, which is why
        // the field initializer must have run first. Each element is rebuilt through
        // Appointment.CREATOR, found via the Appointment class loader.
        in.readList(this.appointments, (Appointment.class.getClassLoader()));
        this.review = ((Review) in.readValue((Review.class.getClassLoader())));
        this.time = ((String) in.readValue((String.class.getClassLoader())));
        this.missed = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.cancelable = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    /**
     * Used by Gson. It leaves appointments as the empty list and every other field null until the
     * JSON values are set.
     */
    public AppointmentsResult() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public String getBookingToken() {
        return bookingToken;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getTotalBillableDiscountedAmount() {
        return totalBillableDiscountedAmount;
    }

    public void setTotalBillableDiscountedAmount(Double totalBillableDiscountedAmount) {
        this.totalBillableDiscountedAmount = totalBillableDiscountedAmount;
    }

    public Double getTotalNotBillableDiscountedAmount() {
        return totalNotBillableDiscountedAmount;
    }

    public void setTotalNotBillableDiscountedAmount(Double totalNotBillableDiscountedAmount) {
        this.totalNotBillableDiscountedAmount = totalNotBillableDiscountedAmount;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes are seen by this object and
     * by the next writeToParcel.
     */
    public List<Appointment> getAppointments() {
        return appointments;
    }

    /**
     * Replaces the list reference. Passing null discards the empty-list default, and
     * getAppointments then returns null.
     */
    public void setAppointments(List<Appointment> appointments) {
        this.appointments = appointments;
    }

    public Review getReview() {
        return review;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Boolean getMissed() {
        return missed;
    }

    public void setMissed(Boolean missed) {
        this.missed = missed;
    }


    public Boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeValue(venueId);
        dest.writeValue(venue);
        dest.writeValue(bookingToken);
        dest.writeValue(totalPrice);
        dest.writeValue(totalBillableDiscountedAmount);
        dest.writeValue(totalNotBillableDiscountedAmount);
        // writeList writes the size and then each Appointment through writeValue, which calls
        // Appointment.writeToParcel. A result with two appointments therefore carries both full
        // records.
        dest.writeList(appointments);
        dest.writeValue(review);
        dest.writeValue(time);
        dest.writeValue(missed);
        dest.writeValue(cancelable);
    }
}
