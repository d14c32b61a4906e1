/*
 * Holds one promotion record from the response: integer ids and amounts, a validity string, a
 * token, and the recipient's name and email. Gson fills it by the annotated keys. The Parcel
 * constructor and writeToParcel copy all eight values in an order that differs from the field
 * declarations. The two must keep the same order, because the parcel carries no field names.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingPromotionsResult implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * countryId is declared second but travels fifth in the parcel, after
     * redemptionAmountPossibleCents.
     */
    @SerializedName("country_id")
    @Expose
    private Integer countryId;

    @SerializedName("calculated_valid_to")
    @Expose
    private String calculatedValidTo;
    @SerializedName("confirmation_token")
    @Expose
    private String confirmationToken;
    /**
     * Amounts are Integers and are null when the key is missing. No division or formatting happens
     * in this class, so any conversion for display is left to callers.
     */
    @SerializedName("redemption_amount_possible_cents")
    @Expose
    private Integer redemptionAmountPossibleCents;
    @SerializedName("giftee_name")
    @Expose
    private String gifteeName;
    @SerializedName("giftee_email")
    @Expose
    private String gifteeEmail;
    @SerializedName("selling_price_cents")
    @Expose
    private Integer sellingPriceCents;
    /**
     * Reads eight values by position. If countryId were read second, it would receive the
     * calculatedValidTo String and the Integer cast would throw ClassCastException. If two Strings
     * such as gifteeName and gifteeEmail were swapped, no error would show and the values would
     * simply trade places.
     */
    protected MarketingPromotionsResult(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        calculatedValidTo = (String) in.readValue(String.class.getClassLoader());
        confirmationToken = (String) in.readValue(String.class.getClassLoader());
        redemptionAmountPossibleCents = (Integer) in.readValue(Integer.class.getClassLoader());
        countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        gifteeName = (String) in.readValue(String.class.getClassLoader());
        gifteeEmail = (String) in.readValue(String.class.getClassLoader());
        sellingPriceCents = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public MarketingPromotionsResult() {
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The calculatedValidTo
     */
    public String getCalculatedValidTo() {
        return calculatedValidTo;
    }

    /**
     *
     * @param calculatedValidTo
     * The calculated_valid_to
     */
    public void setCalculatedValidTo(String calculatedValidTo) {
        this.calculatedValidTo = calculatedValidTo;
    }

    /**
     *
     * @return
     * The confirmationToken
     */
    public String getConfirmationToken() {
        return confirmationToken;
    }

    /**
     *
     * @param confirmationToken
     * The confirmation_token
     */
    public void setConfirmationToken(String confirmationToken) {
        this.confirmationToken = confirmationToken;
    }

    /**
     *
     * @return
     * The redemptionAmountPossibleCents
     */
    public Integer getRedemptionAmountPossibleCents() {
        return redemptionAmountPossibleCents;
    }

    /**
     *
     * @param redemptionAmountPossibleCents
     * The redemption_amount_possible_cents
     */
    public void setRedemptionAmountPossibleCents(Integer redemptionAmountPossibleCents) {
        this.redemptionAmountPossibleCents = redemptionAmountPossibleCents;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract for the Parcel constructor: id, calculatedValidTo,
     * confirmationToken, redemptionAmountPossibleCents, countryId, gifteeName, gifteeEmail,
     * sellingPriceCents. A new field must go in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(calculatedValidTo);
        dest.writeValue(confirmationToken);
        dest.writeValue(redemptionAmountPossibleCents);
        dest.writeValue(countryId);
        dest.writeValue(gifteeName);
        dest.writeValue(gifteeEmail);
        dest.writeValue(sellingPriceCents);
    }

    /**
     * Android rebuilds instances through this field. The accessors below it are ordinary members
     * and play no part in parcelling.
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

    /**
     * Like the other amount, an Integer that is null when its key is absent.
     */
    public Integer getSellingPriceCents() {
        return sellingPriceCents;
    }

    public void setSellingPriceCents(Integer sellingPriceCents) {
        this.sellingPriceCents = sellingPriceCents;
    }
}
