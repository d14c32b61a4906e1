/*
 * Holds one appointment record as Gson decodes it from JSON, and passes it between Android
 * components as a Parcelable. Gson fills the fields through the no-argument constructor, using the
 * @SerializedName keys. writeToParcel and the protected Parcel constructor copy the same 28 fields
 * in one fixed order. Nested Data and CustomerPromotion objects travel inside the same parcel
 * through writeValue and readValue. getStateAsInt turns the state text into one of the integer
 * status codes declared at the top of the class.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field has a boxed or reference type, so any value missing from the JSON stays null rather
 * than zero or false, and callers must check for null before unboxing.
 */
public class Appointment implements Parcelable {

    /**
     * Codes returned by getStateAsInt, one per known state string, numbered 0 to 7. DELETED is
     * also the result for any state string that matches no case.
     */
    public static int REQUESTED = 0;
    public static int BOOKED = 1;
    public static int CHECKED_IN = 2;
    public static int CHECKED_OUT = 3;
    public static int MISSED = 4;
    public static int CANCELED = 5;
    public static int DISCARDED = 6;
    public static int DELETED = 7;

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("booking_token")
    private String bookingToken;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("staff_member_id")
    private Integer staffMemberId;
    @Expose
    @SerializedName("staff_member_treatment_id")
    private Integer staffMemberTreatmentId;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("customer_promotion")
    private CustomerPromotion customerPromotion;
    @Expose
    @SerializedName("cherry_picked_staff_member")
    private Boolean cherryPickedStaffMember;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("timestamp")
    private Integer timestamp;
    @Expose
    @SerializedName("time_no_tz")
    private String timeNoTz;
    @Expose
    @SerializedName("time_datepart")
    private String timeDatepart;
    @Expose
    @SerializedName("time_timepart")
    private String timeTimepart;
    @Expose
    @SerializedName("paid_online")
    private Boolean paidOnline;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, such as a Double for a number
     * or a String for text. The value must also be a type that Parcel.writeValue can write when
     * the appointment is parcelled.
     */
    @Expose
    @SerializedName("paid_online_amount")
    private Object paidOnlineAmount;
    @Expose
    @SerializedName("paid_online_at")
    private Object paidOnlineAt;
    @Expose
    @SerializedName("discounted_price")
    private Double discountedPrice;
    /**
     * Venue_ is a different type from the Venue held by AppointmentsResult.
     */
    @Expose
    @SerializedName("venue")
    private Venue_ venue;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("total_duration")
    private Integer totalDuration;
    @Expose
    @SerializedName("slots")
    private Integer slots;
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
    @SerializedName("formatted_duration")
    private String formattedDuration;
    @Expose
    @SerializedName("child")
    private Boolean child;
    @Expose
    @SerializedName("treatment_min_customers_count")
    private Integer treatmentMinCustomersCount;


    /**
     * Android looks up this public static field by the name CREATOR to rebuild an Appointment when
     * a parcel is read back.
     */
    public final static Parcelable.Creator<Appointment> CREATOR = new Creator<Appointment>() {


        // Delegates to the protected Parcel constructor, which must read values in the order
        // writeToParcel wrote them.
        public com.evvovel.common.model.appointments.Appointment createFromParcel(Parcel in) {
            return new Appointment(in);
        }

        // Supplies a typed array for Parcel code that reads arrays of appointments; every element
        // starts as null.
        public com.evvovel.common.model.appointments.Appointment[] newArray(int size) {
            return (new Appointment[size]);
        }

    };


    /**
     * Reads 28 values in exactly the order writeToParcel writes them. readValue carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later value
     * into the wrong field, and the cast on that line can then fail.
     */
    protected Appointment(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.state = ((String) in.readValue((String.class.getClassLoader())));
        this.bookingToken = ((String) in.readValue((String.class.getClassLoader())));
        this.rating = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.staffMemberId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.staffMemberTreatmentId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Data and CustomerPromotion are Parcelables. readValue uses the supplied class loader to
        // find their CREATOR and rebuild them, and it returns null when null was written.
        this.data = ((Data) in.readValue((Data.class.getClassLoader())));
        this.customerPromotion = ((CustomerPromotion) in.readValue((CustomerPromotion.class.getClassLoader())));
        this.cherryPickedStaffMember = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.time = ((String) in.readValue((String.class.getClassLoader())));
        this.timestamp = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.timeNoTz = ((String) in.readValue((String.class.getClassLoader())));
        this.timeDatepart = ((String) in.readValue((String.class.getClassLoader())));
        this.timeTimepart = ((String) in.readValue((String.class.getClassLoader())));
        this.paidOnline = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.paidOnlineAmount = ((Object) in.readValue((Object.class.getClassLoader())));
        this.paidOnlineAt = ((Object) in.readValue((Object.class.getClassLoader())));
        this.discountedPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.venue = ((Venue_) in.readValue((Venue_.class.getClassLoader())));
        this.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalDuration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.slots = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.formattedDate = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedStartTime = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedEndTime = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedDuration = ((String) in.readValue((String.class.getClassLoader())));
        this.child = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.treatmentMinCustomersCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public Appointment() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    /**
     * Maps the lowercase state string to a status code. For example, "checked_in" gives CHECKED_IN
     * (2) and "canceled" gives CANCELED (5). Matching is exact and case-sensitive, so "Canceled"
     * or any unknown value falls through to DELETED (7). A null state throws NullPointerException,
     * because a switch on a String calls hashCode on it.
     */
    public int getStateAsInt() {
        switch (getState()) {
            case "requested":
                return REQUESTED;
            case "booked":
                return BOOKED;
            case "checked_in":
                return CHECKED_IN;
            case "checked_out":
                return CHECKED_OUT;
            case "missed":
                return MISSED;
            case "canceled":
                return CANCELED;
            case "discarded":
                return DISCARDED;
            case "deleted":
                return DELETED;
        }
        // Reached only when no case matched, so an unrecognised state reads the same as "deleted".
        return DELETED;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBookingToken() {
        return bookingToken;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getStaffMemberId() {
        return staffMemberId;
    }

    public void setStaffMemberId(Integer staffMemberId) {
        this.staffMemberId = staffMemberId;
    }

    public Integer getStaffMemberTreatmentId() {
        return staffMemberTreatmentId;
    }

    public void setStaffMemberTreatmentId(Integer staffMemberTreatmentId) {
        this.staffMemberTreatmentId = staffMemberTreatmentId;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public CustomerPromotion getCustomerPromotion() {
        return customerPromotion;
    }

    public void setCustomerPromotion(CustomerPromotion customerPromotion) {
        this.customerPromotion = customerPromotion;
    }

    public Boolean getCherryPickedStaffMember() {
        return cherryPickedStaffMember;
    }

    public void setCherryPickedStaffMember(Boolean cherryPickedStaffMember) {
        this.cherryPickedStaffMember = cherryPickedStaffMember;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimeNoTz() {
        return timeNoTz;
    }

    public void setTimeNoTz(String timeNoTz) {
        this.timeNoTz = timeNoTz;
    }

    public String getTimeDatepart() {
        return timeDatepart;
    }

    public void setTimeDatepart(String timeDatepart) {
        this.timeDatepart = timeDatepart;
    }

    public String getTimeTimepart() {
        return timeTimepart;
    }

    public void setTimeTimepart(String timeTimepart) {
        this.timeTimepart = timeTimepart;
    }

    public Boolean getPaidOnline() {
        return paidOnline;
    }

    public void setPaidOnline(Boolean paidOnline) {
        this.paidOnline = paidOnline;
    }

    public Object getPaidOnlineAmount() {
        return paidOnlineAmount;
    }

    public void setPaidOnlineAmount(Object paidOnlineAmount) {
        this.paidOnlineAmount = paidOnlineAmount;
    }

    public Object getPaidOnlineAt() {
        return paidOnlineAt;
    }

    public void setPaidOnlineAt(Object paidOnlineAt) {
        this.paidOnlineAt = paidOnlineAt;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public Venue_ getVenue() {
        return venue;
    }

    public void setVenue(Venue_ venue) {
        this.venue = venue;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Integer getSlots() {
        return slots;
    }

    public void setSlots(Integer slots) {
        this.slots = slots;
    }


    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getFormattedStartTime() {
        return formattedStartTime;
    }

    public void setFormattedStartTime(String formattedStartTime) {
        this.formattedStartTime = formattedStartTime;
    }

    public String getFormattedEndTime() {
        return formattedEndTime;
    }

    public void setFormattedEndTime(String formattedEndTime) {
        this.formattedEndTime = formattedEndTime;
    }

    public String getFormattedDuration() {
        return formattedDuration;
    }

    public void setFormattedDuration(String formattedDuration) {
        this.formattedDuration = formattedDuration;
    }

    /**
     * 0 means none of the parcelled contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeValue, which tags every value with its type so that nulls and
     * nested Parcelables survive the round trip. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. It must match the protected Parcel constructor line for
        // line, from id through treatmentMinCustomersCount.
        dest.writeValue(id);
        dest.writeValue(state);
        dest.writeValue(bookingToken);
        dest.writeValue(rating);
        dest.writeValue(staffMemberId);
        dest.writeValue(staffMemberTreatmentId);
        // Nested Parcelables are written whole through their own writeToParcel, so for example the
        // full Data record with its staff member travels in this one parcel.
        dest.writeValue(data);
        dest.writeValue(customerPromotion);
        dest.writeValue(cherryPickedStaffMember);
        dest.writeValue(time);
        dest.writeValue(timestamp);
        dest.writeValue(timeNoTz);
        dest.writeValue(timeDatepart);
        dest.writeValue(timeTimepart);
        dest.writeValue(paidOnline);
        dest.writeValue(paidOnlineAmount);
        dest.writeValue(paidOnlineAt);
        dest.writeValue(discountedPrice);
        dest.writeValue(venue);
        dest.writeValue(duration);
        dest.writeValue(totalDuration);
        dest.writeValue(slots);
        dest.writeValue(formattedDate);
        dest.writeValue(formattedStartTime);
        dest.writeValue(formattedEndTime);
        dest.writeValue(formattedDuration);
        // child and treatmentMinCustomersCount come last in both directions. Any new field must be
        // added at the same position in this method and in the Parcel constructor.
        dest.writeValue(child);
        dest.writeValue(treatmentMinCustomersCount);
    }

    public Boolean getChild() {
        return child;
    }

    public void setChild(Boolean child) {
        this.child = child;
    }

    public Integer getTreatmentMinCustomersCount() {
        return treatmentMinCustomersCount;
    }

    public void setTreatmentMinCustomersCount(Integer treatmentMinCustomersCount) {
        this.treatmentMinCustomersCount = treatmentMinCustomersCount;
    }
}
