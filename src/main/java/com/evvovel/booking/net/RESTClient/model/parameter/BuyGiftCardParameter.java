/*
 * Wraps one MarketingPromotion, which Gson writes under the key "marketing_promotion", so the gift
 * card fields sit one level down in the JSON. As a Parcelable, it passes the nested object through
 * writeValue and readValue. On read it uses the MarketingPromotion class loader so the nested type
 * can be rebuilt. The no-argument constructor leaves the promotion null until
 * setMarketingPromotion is called.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyGiftCardParameter implements Parcelable {
    @SerializedName("marketing_promotion")
    @Expose
    private MarketingPromotion marketingPromotion;

    protected BuyGiftCardParameter(Parcel in) {
        marketingPromotion = (MarketingPromotion) in.readValue(MarketingPromotion.class.getClassLoader());
    }

    public static final Creator<BuyGiftCardParameter> CREATOR = new Creator<BuyGiftCardParameter>() {
        @Override
        public BuyGiftCardParameter createFromParcel(Parcel in) {
            return new BuyGiftCardParameter(in);
        }

        @Override
        public BuyGiftCardParameter[] newArray(int size) {
            return new BuyGiftCardParameter[size];
        }
    };

    public BuyGiftCardParameter() {
    }

    public MarketingPromotion getMarketingPromotion() {
        return marketingPromotion;
    }

    public void setMarketingPromotion(MarketingPromotion marketingPromotion) {
        this.marketingPromotion = marketingPromotion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(marketingPromotion);
    }
}
