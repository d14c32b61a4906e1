/*
 * Holds one promotion entry from JSON: name, code, country, validity strings, gift message and
 * parties, and a redeemable amount in cents. It implements ICoupon, so it can be handled beside
 * TreatmentsPresentResult, and its getValidFrom and getValidTo forward to the
 * calculated_valid_from and calculated_valid_to values. Parcel transfer writes all eleven fields
 * in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.evvovel.auth.net.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MarketingPromotionsResult implements Parcelable, ICoupon {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Boxed so that a missing country_id stays null; getCountryId fulfils ICoupon with this value.
     */
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    /**
     * Kept as the raw JSON string, and nothing in this class parses it, so its format is whatever
     * the server sends.
     */
    @SerializedName("calculated_valid_from")
    @Expose
    private String calculatedValidFrom;
    @SerializedName("calculated_valid_to")
    @Expose
    private String calculatedValidTo;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("giftee_name")
    @Expose
    private String gifteeName;
    @SerializedName("giftee_email")
    @Expose
    private String gifteeEmail;
    @SerializedName("gifter_name")
    @Expose
    private String gifterName;
    /**
     * Integer count named in cents, null when the key is absent; callers doing arithmetic must
     * check for null before unboxing, or a NullPointerException follows.
     */
    @SerializedName("redemption_amount_possible_cents")
    @Expose
    private Integer redemptionAmountPossibleCents;

    /**
     * Reads in write order: name, description, code, countryId, the validity pair, message, giftee
     * name and email, gifter name, and amount. If one read moves without the matching write, every
     * later value shifts; for example, reading countryId before code would cast a String to
     * Integer and throw ClassCastException.
     */
    protected MarketingPromotionsResult(Parcel in) {
        String nameStr = (String) in.readValue(String.class.getClassLoader());
        name = nameStr;
        String descriptionStr = (String) in.readValue(String.class.getClassLoader());
        description = descriptionStr;
        String codeStr = (String) in.readValue(String.class.getClassLoader());
        code = codeStr;
        // countryId sits fourth in the stream, after code, rather than beside the other Integer at
        // the end; the cast holds only because writeToParcel uses the same slot.
        Integer countryIdInt = (Integer) in.readValue(Integer.class.getClassLoader());
        countryId = countryIdInt;
        String calculatedValidFromStr = (String) in.readValue(String.class.getClassLoader());
        calculatedValidFrom = calculatedValidFromStr;
        String calculatedValidToStr = (String) in.readValue(String.class.getClassLoader());
        calculatedValidTo = calculatedValidToStr;
        String messageStr = (String) in.readValue(String.class.getClassLoader());
        message = messageStr;
        String gifteeNameStr = (String) in.readValue(String.class.getClassLoader());
        gifteeName = gifteeNameStr;
        String gifteeEmailStr = (String) in.readValue(String.class.getClassLoader());
        gifteeEmail = gifteeEmailStr;
        String gifterNameStr = (String) in.readValue(String.class.getClassLoader());
        gifterName = gifterNameStr;
        Integer redemptionAmountPossibleCentsInt = (Integer) in.readValue(Integer.class.getClassLoader());
        redemptionAmountPossibleCents = redemptionAmountPossibleCentsInt;
    }

    /**
     * Used by Gson and by callers building an instance by hand; every field starts null.
     */
    public MarketingPromotionsResult() { }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCalculatedValidFrom() {
        return calculatedValidFrom;
    }

    public void setCalculatedValidFrom(String calculatedValidFrom) {
        this.calculatedValidFrom = calculatedValidFrom;
    }

    public String getCalculatedValidTo() {
        return calculatedValidTo;
    }

    public void setCalculatedValidTo(String calculatedValidTo) {
        this.calculatedValidTo = calculatedValidTo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public String getGifterName() {
        return gifterName;
    }


    public void setGifterName(String gifterName) {
        this.gifterName = gifterName;
    }

    public Integer getRedemptionAmountPossibleCents() {
        return redemptionAmountPossibleCents;
    }

    public void setRedemptionAmountPossibleCents(Integer redemptionAmountPossibleCents) {
        this.redemptionAmountPossibleCents = redemptionAmountPossibleCents;
    }

    @Override
    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    /**
     * Parcelable requires this static CREATOR: Android calls createFromParcel to rebuild an
     * instance and newArray to allocate typed arrays.
     */
    public static final Creator<MarketingPromotionsResult> CREATOR = new Creator<MarketingPromotionsResult>() {
        @Override
        public MarketingPromotionsResult createFromParcel(Parcel in) {
            return new MarketingPromotionsResult(in);
        }

        @Override
        public MarketingPromotionsResult[] newArray(int size) {
            return new MarketingPromotionsResult[size];
        }
    };

    /**
     * Zero signals that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so null fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(code);
        dest.writeValue(countryId);
        dest.writeValue(calculatedValidFrom);
        dest.writeValue(calculatedValidTo);
        dest.writeValue(message);
        dest.writeValue(gifteeName);
        dest.writeValue(gifteeEmail);
        dest.writeValue(gifterName);
        dest.writeValue(redemptionAmountPossibleCents);
    }

    /**
     * For ICoupon, the end of validity comes from calculated_valid_to.
     */
    @Override
    public String getValidTo() {
        return getCalculatedValidTo();
    }

    /**
     * For ICoupon, the start of validity comes from calculated_valid_from, read through its
     * getter.
     */
    @Override
    public String getValidFrom() {
        return getCalculatedValidFrom();
    }
}
