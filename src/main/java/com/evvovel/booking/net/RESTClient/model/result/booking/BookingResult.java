/*
 * Holds the whole booking response: the booked appointments, promotions that can be applied and
 * ones already applied, the venue, confirmation token, price, discount and wallet totals, duration
 * and preformatted date and time strings. Gson fills it from the snake_case keys through the
 * public no-arg constructor, and it is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share one hidden contract: both walk the same 22 values
 * in the same sequence, which differs from the field declaration order, so any field added must be
 * written and read at the same position in both.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookingResult implements Parcelable {
    /**
     * Starts as an empty list, so an absent appointments key leaves an empty list rather than null
     * when Gson builds through the no-arg constructor, and the Parcel constructor has a list for
     * readList to append into.
     */
    @Expose
    @SerializedName("appointments")
    private List<AppointmentBooking> appointments = new ArrayList<>();
    /**
     * Also created empty for the same two reasons as appointments; the Parcel constructor appends
     * into it rather than assigning a new list.
     */
    @Expose
    @SerializedName("appliable_marketing_promotions")
    private List<AppliableAppliedMarketingPromotion> appliableMarketingPromotions = new ArrayList<>();
    /**
     * Shares the element type AppliableAppliedMarketingPromotion with the list above; only the
     * JSON key tells the two apart.
     */
    @SerializedName("applied_marketing_promotions")
    @Expose
    private List<AppliableAppliedMarketingPromotion> appliedMarketingPromotions = new ArrayList<>();
    @SerializedName("confirmation_token")
    @Expose
    private String confirmationToken;
    @SerializedName("venue")
    @Expose
    private Venue venue;
    /**
     * All money totals are nullable Double wrappers, so a key missing from the JSON stays null and
     * callers must check before unboxing to a primitive.
     */
    @Expose
    @SerializedName("total_price")
    private Double totalPrice;
    @Expose
    @SerializedName("total_discounted_price")
    private Double totalDiscountedPrice;
    @Expose
    @SerializedName("total_billable_discounted_amount")
    private Double totalBillableDiscountedAmount;
    @Expose
    @SerializedName("total_not_billable_discounted_amount")
    private Double totalNotBillableDiscountedAmount;
    @Expose
    @SerializedName("online_discount_amount")
    private Double onlineDiscountAmount;
    @Expose
    @SerializedName("wallet_total_amount")
    private Double walletTotalAmount;
    @Expose
    @SerializedName("using_wallet_amount")
    private Double usingWalletAmount;
    @Expose
    @SerializedName("using_replacing_appointments_wallet_amount")
    private Double usingReplacingAppointmentsWalletAmount;
    @Expose
    @SerializedName("total_duration")
    private Integer totalDuration;
    /**
     * The formatted strings, like startTime, endTime and bookingCalendarData, are kept exactly as
     * received; nothing in this class parses or reformats them.
     */
    @Expose
    @SerializedName("formatted_date")
    private String formattedDate;
    @Expose
    @SerializedName("formatted_start_time")
    private String formattedStartTime;
    @Expose
    @SerializedName("formatted_end_time")
    private String formattedEndTime;
    @Expose
    @SerializedName("options")
    private Options options;
    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("end_time")
    private String endTime;
    @Expose
    @SerializedName("booking_calendar_data")
    private String bookingCalendarData;
    @Expose
    @SerializedName("total_paid_amount")
    private Double totalPaidAmount;

    /**
     * @return The appointments
     */
    public List<AppointmentBooking> getAppointments() {
        // Returns the stored list itself, not a copy, so a caller adding or removing entries
        // changes this object.
        return appointments;
    }

    /**
     * @param appointments The appointments
     */
    public void setAppointments(List<AppointmentBooking> appointments) {
        // Stores the given reference as is; later changes to the caller's list show through here.
        this.appointments = appointments;
    }

    /**
     * @return The totalPrice
     */
    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * @return The totalBillableDiscountedAmount
     */
    public Double getTotalBillableDiscountedAmount() {
        return totalBillableDiscountedAmount;
    }

    /**
     * @param totalBillableDiscountedAmount The total_billable_discounted_amount
     */
    public void setTotalBillableDiscountedAmount(Double totalBillableDiscountedAmount) {
        this.totalBillableDiscountedAmount = totalBillableDiscountedAmount;
    }

    /**
     * @return The totalNotBillableDiscountedAmount
     */
    public Double getTotalNotBillableDiscountedAmount() {
        return totalNotBillableDiscountedAmount;
    }

    /**
     * @param totalNotBillableDiscountedAmount The total_not_billable_discounted_amount
     */
    public void setTotalNotBillableDiscountedAmount(Double totalNotBillableDiscountedAmount) {
        this.totalNotBillableDiscountedAmount = totalNotBillableDiscountedAmount;
    }

    /**
     * @return The onlineDiscountAmount
     */
    public Double getOnlineDiscountAmount() {
        return onlineDiscountAmount;
    }

    /**
     * @param onlineDiscountAmount The online_discount_amount
     */
    public void setOnlineDiscountAmount(Double onlineDiscountAmount) {
        this.onlineDiscountAmount = onlineDiscountAmount;
    }

    /**
     * @return The walletTotalAmount
     */
    public Double getWalletTotalAmount() {
        return walletTotalAmount;
    }

    /**
     * @param walletTotalAmount The wallet_total_amount
     */
    public void setWalletTotalAmount(Double walletTotalAmount) {
        this.walletTotalAmount = walletTotalAmount;
    }

    /**
     * @param totalPrice The total_price
     */
    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * @return The totalDiscountedPrice
     */
    public Double getTotalDiscountedPrice() {
        return totalDiscountedPrice;
    }

    /**
     * @param totalDiscountedPrice The total_discounted_price
     */
    public void setTotalDiscountedPrice(Double totalDiscountedPrice) {
        this.totalDiscountedPrice = totalDiscountedPrice;
    }

    /**
     * @return The totalDuration
     */
    public Integer getTotalDuration() {
        return totalDuration;
    }

    /**
     * @param totalDuration The total_duration
     */
    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * @return The formattedDate
     */
    public String getFormattedDate() {
        return formattedDate;
    }

    /**
     * @param formattedDate The formatted_date
     */
    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    /**
     * @return The formattedStartTime
     */
    public String getFormattedStartTime() {
        return formattedStartTime;
    }

    /**
     * @param formattedStartTime The formatted_start_time
     */
    public void setFormattedStartTime(String formattedStartTime) {
        this.formattedStartTime = formattedStartTime;
    }

    /**
     * @return The formattedEndTime
     */
    public String getFormattedEndTime() {
        return formattedEndTime;
    }

    /**
     * @return The usingWalletAmount
     */
    public Double getUsingWalletAmount() {
        return usingWalletAmount;
    }

    /**
     * @param usingWalletAmount The using_wallet_amount
     */
    public void setUsingWalletAmount(Double usingWalletAmount) {
        this.usingWalletAmount = usingWalletAmount;
    }

    /**
     * @param formattedEndTime The formatted_end_time
     */
    public void setFormattedEndTime(String formattedEndTime) {
        this.formattedEndTime = formattedEndTime;
    }

    /**
     * @return The options
     */
    public Options getOptions() {
        return options;
    }

    /**
     * @param options The options
     */
    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * @return The confirmationToken
     */
    public String getConfirmationToken() {
        return confirmationToken;
    }

    /**
     * @param confirmationToken The confirmationToken
     */
    public void setConfirmationToken(String confirmationToken) {
        this.confirmationToken = confirmationToken;
    }

    /**
     * @return The venue
     */
    public Venue getVenue() {
        return venue;
    }

    /**
     * @param venue The venue
     */
    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: token and venue first, then appointments, the Double
     * totals, duration, formatted strings, options, raw times, calendar data, paid amount, and the
     * two promotion lists last. readValue simply returns the next tagged value, so a read skipped
     * or moved in the constructor would hand every later value to the wrong cast.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(confirmationToken);
        dest.writeValue(venue);
        // writeList records the element count and then writes each element as a tagged value; the
        // reader uses that count to know how many to append.
        dest.writeList(appointments);
        dest.writeValue(totalPrice);
        dest.writeValue(totalDiscountedPrice);
        dest.writeValue(totalBillableDiscountedAmount);
        dest.writeValue(totalNotBillableDiscountedAmount);
        dest.writeValue(onlineDiscountAmount);
        dest.writeValue(walletTotalAmount);
        dest.writeValue(usingWalletAmount);
        // Sits between usingWalletAmount and totalDuration both here and in the constructor, not
        // next to its getter and setter at the end of the class; keep both positions matched.
        dest.writeValue(usingReplacingAppointmentsWalletAmount);
        dest.writeValue(totalDuration);
        dest.writeValue(formattedDate);
        dest.writeValue(formattedStartTime);
        dest.writeValue(formattedEndTime);
        dest.writeValue(options);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(bookingCalendarData);
        dest.writeValue(totalPaidAmount);
        // The two promotion lists are written last and in this order; the constructor reads
        // appliable before applied to match.
        dest.writeList(appliableMarketingPromotions);
        dest.writeList(appliedMarketingPromotions);
    }

    /**
     * Android resolves this field by name through reflection, hence public static final and the
     * name CREATOR despite the unused warning.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BookingResult> CREATOR = new Parcelable.Creator<BookingResult>() {
        @Override
        public BookingResult createFromParcel(Parcel in) {
            return new BookingResult(in);
        }

        @Override
        public BookingResult[] newArray(int size) {
            return new BookingResult[size];
        }
    };

    /**
     * Field initializers run before this body, so appointments and both promotion lists already
     * exist as empty ArrayLists when the reads below start.
     */
    protected BookingResult(Parcel in) {
        confirmationToken = (String) in.readValue(String.class.getClassLoader());
        venue = (Venue) in.readValue(Venue.class.getClassLoader());
        // readList appends into the existing list instead of replacing it; the list starts empty
        // here, so it ends up holding exactly the parcelled appointments.
        in.readList(appointments, AppointmentBooking.class.getClassLoader());
        totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        totalDiscountedPrice = (Double) in.readValue(Double.class.getClassLoader());
        totalBillableDiscountedAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalNotBillableDiscountedAmount = (Double) in.readValue(Double.class.getClassLoader());
        onlineDiscountAmount = (Double) in.readValue(Double.class.getClassLoader());
        walletTotalAmount = (Double) in.readValue(Double.class.getClassLoader());
        usingWalletAmount = (Double) in.readValue(Double.class.getClassLoader());
        usingReplacingAppointmentsWalletAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        formattedDate = (String) in.readValue(String.class.getClassLoader());
        formattedStartTime = (String) in.readValue(String.class.getClassLoader());
        formattedEndTime = (String) in.readValue(String.class.getClassLoader());
        options = (Options) in.readValue(Options.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        bookingCalendarData = (String) in.readValue(String.class.getClassLoader());
        totalPaidAmount = (Double) in.readValue(Double.class.getClassLoader());
        // Last two reads, in the same order writeToParcel used; each appends into its list created
        // by the field initializer.
        in.readList(appliableMarketingPromotions, AppliableAppliedMarketingPromotion.class.getClassLoader());
        in.readList(appliedMarketingPromotions, AppliableAppliedMarketingPromotion.class.getClassLoader());
    }

    /**
     * Keeps the field initializers in effect for Gson, so the three lists are empty rather than
     * null until JSON or a setter replaces them.
     */
    public BookingResult() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBookingCalendarData() {
        return bookingCalendarData;
    }

    public void setBookingCalendarData(String bookingCalendarData) {
        this.bookingCalendarData = bookingCalendarData;
    }

    public Double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(Double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public Double getUsingReplacingAppointmentsWalletAmount() {
        return usingReplacingAppointmentsWalletAmount;
    }

    public void setUsingReplacingAppointmentsWalletAmount(Double usingReplacingAppointmentsWalletAmount) {
        this.usingReplacingAppointmentsWalletAmount = usingReplacingAppointmentsWalletAmount;
    }

    public List<AppliableAppliedMarketingPromotion> getAppliableMarketingPromotions() {
        // Returns the live list, so changes made by the caller are written by writeToParcel.
        return appliableMarketingPromotions;
    }

    public List<AppliableAppliedMarketingPromotion> getAppliedMarketingPromotions() {
        return appliedMarketingPromotions;
    }

    public void setAppliableMarketingPromotions(List<AppliableAppliedMarketingPromotion> appliableMarketingPromotions) {
        // Replaces the list reference with the caller's own list; no copy is made.
        this.appliableMarketingPromotions = appliableMarketingPromotions;
    }

    public void setAppliedMarketingPromotions(List<AppliableAppliedMarketingPromotion> appliedMarketingPromotions) {
        this.appliedMarketingPromotions = appliedMarketingPromotions;
    }
}
