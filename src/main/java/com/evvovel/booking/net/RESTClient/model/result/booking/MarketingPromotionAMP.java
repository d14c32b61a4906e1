/*
 * Describes one marketing promotion: id, type string, name, code, selling price in cents, two
 * nullable flags and a free-form details value, filled by Gson from the snake_case keys. It is
 * parcelled by hand with a mix of encodings: presence byte plus int for the Integers, writeString
 * for the Strings, a three-state byte for the Booleans and a tagged writeValue for details.
 * writeToParcel and the Parcel constructor must keep this exact field order and these same
 * encodings.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingPromotionAMP implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("marketing_promotion_type")
    private String marketingPromotionType;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("selling_price_cents")
    private Integer sellingPriceCents;
    @Expose
    @SerializedName("vip_card")
    private Boolean vipCard;
    @Expose
    @SerializedName("subscription_bundle")
    private Boolean subscriptionBundle;
    /**
     * Typed Object, so Gson fills it with whatever generic JSON structure it finds under details,
     * and parcelling it relies on writeValue accepting that runtime type.
     */
    @Expose
    @SerializedName("details")
    private Object details;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMarketingPromotionType() {
        return marketingPromotionType;
    }

    public void setMarketingPromotionType(String marketingPromotionType) {
        this.marketingPromotionType = marketingPromotionType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getSellingPriceCents() {
        return sellingPriceCents;
    }

    public void setSellingPriceCents(Integer sellingPriceCents) {
        this.sellingPriceCents = sellingPriceCents;
    }

    public Boolean getVipCard() {
        return vipCard;
    }

    public void setVipCard(Boolean vipCard) {
        this.vipCard = vipCard;
    }

    public Boolean getSubscriptionBundle() {
        return subscriptionBundle;
    }

    public void setSubscriptionBundle(Boolean subscriptionBundle) {
        this.subscriptionBundle = subscriptionBundle;
    }

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each encoding reads back only with its own counterpart in the constructor; changing one
     * field from writeInt to writeValue, for example, requires the matching change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        // writeString records null on its own, so these three Strings need no flag byte.
        dest.writeString(marketingPromotionType);
        dest.writeString(name);
        dest.writeString(code);
        if (sellingPriceCents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(sellingPriceCents);
        }
        // Booleans use three states in one byte: 0x02 for null, 0x01 for true, 0x00 for false, so
        // a missing flag stays distinct from false.
        if (vipCard == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (vipCard ? 0x01 : 0x00));
        }
        if (subscriptionBundle == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (subscriptionBundle ? 0x01 : 0x00));
        }
        dest.writeValue(details);
    }

    /**
     * Android finds this field by name through reflection, so it must stay public, static, final
     * and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MarketingPromotionAMP> CREATOR = new Parcelable.Creator<MarketingPromotionAMP>() {
        @Override
        public MarketingPromotionAMP createFromParcel(Parcel in) {
            return new MarketingPromotionAMP(in);
        }

        @Override
        public MarketingPromotionAMP[] newArray(int size) {
            return new MarketingPromotionAMP[size];
        }
    };

    /**
     * Reads in the write order: id, type, name, code, selling price, vipCard, subscriptionBundle,
     * details. The byte checks here only test for 0x00, so any nonzero presence byte makes the
     * next int be read.
     */
    protected MarketingPromotionAMP(Parcel in) {
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readInt();
        }
        marketingPromotionType = in.readString();
        name = in.readString();
        code = in.readString();
        if (in.readByte() == 0x00) {
            sellingPriceCents = null;
        } else {
            sellingPriceCents = in.readInt();
        }
        byte vipCardVal = in.readByte();
        // Trace: 0x02 gives null, 0x01 gives true, 0x00 gives false; any other byte also gives
        // true because only 0x00 counts as false.
        vipCard = vipCardVal == 0x02 ? null : vipCardVal != 0x00;
        byte subscriptionBundleVal = in.readByte();
        subscriptionBundle = subscriptionBundleVal == 0x02 ? null : subscriptionBundleVal != 0x00;
        // readValue rebuilds details from the type tag that writeValue stored, so the declared
        // Object type needs no cast.
        details = in.readValue(Object.class.getClassLoader());
    }
}
