/*
 * Describes a gift purchase: an amount in cents, the giver's and recipient's names, a message and
 * the recipient's email, each mapped to its JSON key by Gson annotations. The no-argument
 * constructor leaves every field null, and callers fill them through the setters. As a Parcelable,
 * all five fields are written as generic values and read back in the same order, so null fields
 * survive the round trip.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingPromotion implements Parcelable {
    /**
     * Whole amount in cents as an Integer, so 2500 stands for 25.00 in the currency's main unit.
     * It stays null until setAmountCents is called.
     */
    @SerializedName("amount_cents")
    @Expose
    private Integer amountCents;
    @SerializedName("giftee_name")
    @Expose
    private String gifteeName;
    @SerializedName("gifter_name")
    @Expose
    private String gifterName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("giftee_email")
    @Expose
    private String gifteeEmail;

    /**
     * Must read in the order writeToParcel writes: amount, giftee name, gifter name, message,
     * giftee email. A new field has to be added at the same position on both sides.
     */
    protected MarketingPromotion(Parcel in) {
        amountCents = (Integer) in.readValue(Integer.class.getClassLoader());
        gifteeName = (String) in.readValue(String.class.getClassLoader());
        gifterName = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        gifteeEmail = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<MarketingPromotion> CREATOR = new Creator<MarketingPromotion>() {
        @Override
        public MarketingPromotion createFromParcel(Parcel in) {
            return new MarketingPromotion(in);
        }

        @Override
        public MarketingPromotion[] newArray(int size) {
            return new MarketingPromotion[size];
        }
    };

    public MarketingPromotion() {
    }

    public Integer getAmountCents() {
        return amountCents;
    }

    public void setAmountCents(Integer amountCents) {
        this.amountCents = amountCents;
    }

    public String getGifteeName() {
        return gifteeName;
    }

    public void setGifteeName(String gifteeName) {
        this.gifteeName = gifteeName;
    }

    public String getGifterName() {
        return gifterName;
    }

    public void setGifterName(String gifterName) {
        this.gifterName = gifterName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amountCents);
        dest.writeValue(gifteeName);
        dest.writeValue(gifterName);
        dest.writeValue(message);
        dest.writeValue(gifteeEmail);
    }

    public String getGifteeEmail() {
        return gifteeEmail;
    }

    public void setGifteeEmail(String gifteeEmail) {
        this.gifteeEmail = gifteeEmail;
    }
}
