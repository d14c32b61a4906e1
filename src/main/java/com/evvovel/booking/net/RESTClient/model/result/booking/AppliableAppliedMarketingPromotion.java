/*
 * Pairs one MarketingPromotionAMP with a list of TreatmentAMP entries, filled by Gson from the
 * marketing_promotion and treatments keys and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: the promotion
 * first as a tagged value, then a presence byte and, only when that byte is 0x01, the treatment
 * list.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppliableAppliedMarketingPromotion implements Parcelable {
    @SerializedName("marketing_promotion")
    @Expose
    private MarketingPromotionAMP marketingPromotion;

    @SerializedName("treatments")
    @Expose
    private List<TreatmentAMP> treatments = new ArrayList<>();

    /**
     * Reads back in exactly the order writeToParcel wrote; reading the flag before the promotion
     * would misalign every later value.
     */
    protected AppliableAppliedMarketingPromotion(Parcel in) {
        marketingPromotion = (MarketingPromotionAMP) in.readValue(MarketingPromotionAMP.class.getClassLoader());
        // Only 0x01 means a list follows; 0x00, or any other byte, leaves treatments null and
        // reads nothing more.
        if (in.readByte() == 0x01) {
            treatments = new ArrayList<TreatmentAMP>();
            in.readList(treatments, TreatmentAMP.class.getClassLoader());
        } else {
            treatments = null;
        }
    }

    /**
     * Android looks this field up by name through reflection when unparceling, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<AppliableAppliedMarketingPromotion> CREATOR = new Creator<AppliableAppliedMarketingPromotion>() {
        @Override
        public AppliableAppliedMarketingPromotion createFromParcel(Parcel in) {
            return new AppliableAppliedMarketingPromotion(in);
        }

        @Override
        public AppliableAppliedMarketingPromotion[] newArray(int size) {
            return new AppliableAppliedMarketingPromotion[size];
        }
    };

    /**
     * 
     * @return
     *     The marketingPromotion
     */
    public MarketingPromotionAMP getMarketingPromotion() {
        return marketingPromotion;
    }

    /**
     * 
     * @param marketingPromotion
     *     The marketing_promotion
     */
    public void setMarketingPromotion(MarketingPromotionAMP marketingPromotion) {
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * 
     * @return
     *     The treatments
     */
    public List<TreatmentAMP> getTreatments() {
        return treatments;
    }

    /**
     * 
     * @param treatments
     *     The treatments
     */
    public void setTreatments(List<TreatmentAMP> treatments) {
        this.treatments = treatments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(marketingPromotion);
        // Null is marked by 0x00 alone, while an empty list is 0x01 followed by a size of zero, so
        // the reader can tell the two apart.
        if (treatments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(treatments);
        }
    }
}
