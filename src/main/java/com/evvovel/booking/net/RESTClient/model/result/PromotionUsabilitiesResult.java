/*
 * Carries the server's answer on whether a promotion can be used: a validity flag, the Promotion
 * itself and a message. Gson maps these from JSON, and Parcel passes them between components. The
 * Parcel constructor must read the three values in the same order writeToParcel writes them.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvovel.common.model.singlevenue.treatments.Promotion;

public class PromotionUsabilitiesResult implements Parcelable {

    @SerializedName("valid")
    @Expose
    private Boolean valid;
    @SerializedName("promotion")
    @Expose
    private Promotion promotion;
    @SerializedName("message")
    @Expose
    private String message;

    public final static Parcelable.Creator<PromotionUsabilitiesResult> CREATOR = new Creator<PromotionUsabilitiesResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PromotionUsabilitiesResult createFromParcel(Parcel in) {
            return new PromotionUsabilitiesResult(in);
        }

        public PromotionUsabilitiesResult[] newArray(int size) {
            return (new PromotionUsabilitiesResult[size]);
        }

    };

    /**
     * The order must match writeToParcel: valid, then promotion, then message. The Promotion class
     * loader is passed so readValue can resolve that type when it rebuilds the object.
     */
    protected PromotionUsabilitiesResult(Parcel in) {
        this.valid = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.promotion = ((Promotion) in.readValue((Promotion.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
    }

    public PromotionUsabilitiesResult() {
    }

    /**
     * Builds a result with only the flag set and leaves promotion and message null. The boolean is
     * boxed into the Boolean field.
     */
    public PromotionUsabilitiesResult(boolean valid) {
        this.valid = valid;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(valid);
        dest.writeValue(promotion);
        dest.writeValue(message);
    }

    public int describeContents() {
        return 0;
    }

}
