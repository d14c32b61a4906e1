/*
 * Models a present record from JSON: ids of user, gifter, venue and country, code and tokens, gift
 * names and message, an amount in cents, a draft flag, several timestamps kept as strings, a list
 * of VenueTreatment and one Venue. It implements ICoupon, with getValidTo returning valid_to and
 * getValidFrom returning created_at, because the class maps no valid_from key. writeToParcel sends
 * twenty-three values in a fixed order, and the Parcel constructor reads them back in that order,
 * including the nested list and venue.
 */
package com.evvovel.auth.net.model.wallet.treatmentsPresent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvovel.auth.net.model.wallet.ICoupon;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class TreatmentsPresentResult implements Parcelable, ICoupon {

    /**
     * Integer rather than int, so a missing id key stays distinguishable from zero.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("gifter_id")
    @Expose
    private Integer gifterId;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("venue_id")
    @Expose
    private Integer venueId;
    @SerializedName("gifter_name")
    @Expose
    private String gifterName;
    @SerializedName("giftee_name")
    @Expose
    private String gifteeName;
    @SerializedName("giftee_email")
    @Expose
    private String gifteeEmail;
    /**
     * Plain string from confirmation_token; nothing here checks or transforms it.
     */
    @SerializedName("confirmation_token")
    @Expose
    private String confirmationToken;
    @SerializedName("pdf_path")
    @Expose
    private String pdfPath;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer count in cents; unboxing a null here throws NullPointerException, so check it before
     * arithmetic.
     */
    @SerializedName("amount_cents")
    @Expose
    private Integer amountCents;
    /**
     * The boxed Boolean has three states: true, false, or null when draft is absent.
     */
    @SerializedName("draft")
    @Expose
    private Boolean draft;
    /**
     * redeemed_at, booked_at and converted_into_credit_at are raw strings, null when their key is
     * missing; this class reads no meaning into them.
     */
    @SerializedName("redeemed_at")
    @Expose
    private String redeemedAt;
    @SerializedName("booked_at")
    @Expose
    private String bookedAt;
    @SerializedName("converted_into_credit_at")
    @Expose
    private String convertedIntoCreditAt;
    /**
     * Source of getValidTo for the ICoupon view.
     */
    @SerializedName("valid_to")
    @Expose
    private String validTo;
    @SerializedName("booking_token")
    @Expose
    private String bookingToken;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Starts null and stays null unless Gson finds venue_treatments; after a Parcel round trip it
     * is never null, because the constructor creates a list before reading into it.
     */
    @SerializedName("venue_treatments")
    @Expose
    private List<VenueTreatment> venueTreatments = null;
    /**
     * Gson nests this from the venue object; in a Parcel it goes through writeValue, which needs a
     * type that Parcel can write.
     */
    @SerializedName("venue")
    @Expose
    private Venue venue;

    /**
     * Gson can use this no-arg constructor, and the list field then keeps its null initializer.
     */
    public TreatmentsPresentResult() { }

    /**
     * Each read must mirror the order in writeToParcel. A mismatch shifts every later value, and
     * the casts throw ClassCastException when a String lands in an Integer slot.
     */
    protected TreatmentsPresentResult(Parcel in) {
        Integer idInt = (Integer) in.readValue(Integer.class.getClassLoader());
        id = idInt;
        Integer userIdInt = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = userIdInt;
        Integer gifterIdInt = (Integer) in.readValue(Integer.class.getClassLoader());
        gifterId = gifterIdInt;
        String codeStr = (String) in.readValue(String.class.getClassLoader());
        code = codeStr;
        Integer countryIdInt = (Integer) in.readValue(Integer.class.getClassLoader());
        countryId = countryIdInt;
        Integer venueIdInt = (Integer) in.readValue(Integer.class.getClassLoader());
        venueId = venueIdInt;
        String gifterNameStr = (String) in.readValue(String.class.getClassLoader());
        gifterName = gifterNameStr;
        String gifteeNameStr = (String) in.readValue(String.class.getClassLoader());
        gifteeName = gifteeNameStr;
        String gifteeEmailStr = (String) in.readValue(String.class.getClassLoader());
        gifteeEmail = gifteeEmailStr;
        String confirmationTokenStr = (String) in.readValue(String.class.getClassLoader());
        confirmationToken = confirmationTokenStr;
        String pdfPathStr = (String) in.readValue(String.class.getClassLoader());
        pdfPath = pdfPathStr;
        String messageStr = (String) in.readValue(String.class.getClassLoader());
        message = messageStr;
        Integer amountCentsInt = (Integer) in.readValue(Integer.class.getClassLoader());
        amountCents = amountCentsInt;
        // A null draft was written as a null tag, so the cast sees null and the field stays null.
        Boolean draftBool = (Boolean) in.readValue(Boolean.class.getClassLoader());
        draft = draftBool;
        String redeemedAtStr = (String) in.readValue(String.class.getClassLoader());
        redeemedAt = redeemedAtStr;
        String bookedAtStr = (String) in.readValue(String.class.getClassLoader());
        bookedAt = bookedAtStr;
        String convertedIntoCreditAtStr = (String) in.readValue(String.class.getClassLoader());
        convertedIntoCreditAt = convertedIntoCreditAtStr;
        String validToStr = (String) in.readValue(String.class.getClassLoader());
        validTo = validToStr;
        String bookingTokenStr = (String) in.readValue(String.class.getClassLoader());
        bookingToken = bookingTokenStr;
        String createdAtStr = (String) in.readValue(String.class.getClassLoader());
        createdAt = createdAtStr;
        String updatedAtStr = (String) in.readValue(String.class.getClassLoader());
        updatedAt = updatedAtStr;
        // readList adds into the given list, so it must exist first
        venueTreatments = new ArrayList<>();
        // If the list was null when written, writeList stored a length of -1, so readList adds
        // nothing and the field ends up as an empty list rather than null.
        in.readList(venueTreatments, VenueTreatment.class.getClassLoader());
        // Read last, matching writeToParcel; readValue uses the Venue class loader to resolve the
        // class name stored in the stream.
        Venue venueObj = (Venue) in.readValue(Venue.class.getClassLoader());
        venue = venueObj;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGifterId() {
        return gifterId;
    }

    public void setGifterId(Integer gifterId) {
        this.gifterId = gifterId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public String getGifterName() {
        return gifterName;
    }

    public void setGifterName(String gifterName) {
        this.gifterName = gifterName;
    }

    public String getGifteeName() {
        return gifteeName;
    }

    public void setGifteeName(String gifteeName) {
        this.gifteeName = gifteeName;
    }

    public String getGifteeEmail() {
        return gifteeEmail;
    }

    public void setGifteeEmail(String gifteeEmail) {
        this.gifteeEmail = gifteeEmail;
    }

    public String getConfirmationToken() {
        return confirmationToken;
    }

    public void setConfirmationToken(String confirmationToken) {
        this.confirmationToken = confirmationToken;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getAmountCents() {
        return amountCents;
    }

    public void setAmountCents(Integer amountCents) {
        this.amountCents = amountCents;
    }

    public Boolean getDraft() {
        return draft;
    }

    public void setDraft(Boolean draft) {
        this.draft = draft;
    }

    public String getRedeemedAt() {
        return redeemedAt;
    }

    public void setRedeemedAt(String redeemedAt) {
        this.redeemedAt = redeemedAt;
    }

    public String getBookedAt() {
        return bookedAt;
    }

    public void setBookedAt(String bookedAt) {
        this.bookedAt = bookedAt;
    }

    public String getConvertedIntoCreditAt() {
        return convertedIntoCreditAt;
    }

    public void setConvertedIntoCreditAt(String convertedIntoCreditAt) {
        this.convertedIntoCreditAt = convertedIntoCreditAt;
    }

    /**
     * The end of validity comes straight from valid_to.
     */
    @Override
    public String getValidTo() {
        return validTo;
    }

    /**
     * No start field is mapped, so the creation time serves as the start of validity; a null
     * created_at makes this null too.
     */
    @Override
    public String getValidFrom() {
        return getCreatedAt();
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getBookingToken() {
        return bookingToken;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the field itself, not a copy, so changes made by callers show up in this object and
     * in any later writeToParcel.
     */
    public List<VenueTreatment> getVenueTreatments() {
        return venueTreatments;
    }

    /**
     * Stores the given reference as is; a null is accepted, and writing to a Parcel then records a
     * length of -1.
     */
    public void setVenueTreatments(List<VenueTreatment> venueTreatments) {
        this.venueTreatments = venueTreatments;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    /**
     * Android rebuilds instances through createFromParcel, and newArray lets it allocate typed
     * arrays.
     */
    public static final Creator<TreatmentsPresentResult> CREATOR = new Creator<TreatmentsPresentResult>() {
        @Override
        public TreatmentsPresentResult createFromParcel(Parcel in) {
            return new TreatmentsPresentResult(in);
        }

        @Override
        public TreatmentsPresentResult[] newArray(int size) {
            return new TreatmentsPresentResult[size];
        }
    };

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the constructor: twenty-one single values, then the list, then the venue. A
     * new field must go at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(userId);
        dest.writeValue(gifterId);
        dest.writeValue(code);
        dest.writeValue(countryId);
        dest.writeValue(venueId);
        dest.writeValue(gifterName);
        dest.writeValue(gifteeName);
        dest.writeValue(gifteeEmail);
        dest.writeValue(confirmationToken);
        dest.writeValue(pdfPath);
        dest.writeValue(message);
        dest.writeValue(amountCents);
        dest.writeValue(draft);
        dest.writeValue(redeemedAt);
        dest.writeValue(bookedAt);
        dest.writeValue(convertedIntoCreditAt);
        dest.writeValue(validTo);
        dest.writeValue(bookingToken);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        // writeList writes the size and then each element with writeValue, so every VenueTreatment
        // must be a type that Parcel can write.
        dest.writeList(venueTreatments);
        dest.writeValue(venue);
    }

}
