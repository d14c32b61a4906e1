/*
 * Holds three cent amounts from the details JSON, a selling price plus possible and used
 * redemption amounts, as nullable Integers, and parcels them by hand. writeToParcel and the Parcel
 * constructor walk the fields in the same order, each as a presence byte followed, only when the
 * value is non-null, by a plain int.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsAMP implements Parcelable {
    @Expose
    @SerializedName("selling_price_cents")
    private Integer sellingPriceCents;
    @Expose
    @SerializedName("redemption_amount_possible_cents")
    private Integer redemptionAmountPossibleCents;
    @Expose
    @SerializedName("redemption_amount_used_cents")
    private Integer redemptionAmountUsedCents;

    public Integer getSellingPriceCents() {
        return sellingPriceCents;
    }

    public void setSellingPriceCents(Integer sellingPriceCents) {
        this.sellingPriceCents = sellingPriceCents;
    }

    public Integer getRedemptionAmountPossibleCents() {
        return redemptionAmountPossibleCents;
    }

    public void setRedemptionAmountPossibleCents(Integer redemptionAmountPossibleCents) {
        this.redemptionAmountPossibleCents = redemptionAmountPossibleCents;
    }

    public Integer getRedemptionAmountUsedCents() {
        return redemptionAmountUsedCents;
    }

    public void setRedemptionAmountUsedCents(Integer redemptionAmountUsedCents) {
        this.redemptionAmountUsedCents = redemptionAmountUsedCents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: selling price 2500, possible amount null, used amount 0 are written as 0x01, 2500,
     * 0x00, 0x01, 0. The null check must come before writeInt, because writeInt takes a primitive
     * int and unboxing a null Integer throws NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (sellingPriceCents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(sellingPriceCents);
        }
        if (redemptionAmountPossibleCents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(redemptionAmountPossibleCents);
        }
        if (redemptionAmountUsedCents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(redemptionAmountUsedCents);
        }
    }

    /**
     * Android locates this field by name through reflection, so it must stay public, static, final
     * and called CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DetailsAMP> CREATOR = new Parcelable.Creator<DetailsAMP>() {
        @Override
        public DetailsAMP createFromParcel(Parcel in) {
            return new DetailsAMP(in);
        }

        @Override
        public DetailsAMP[] newArray(int size) {
            return new DetailsAMP[size];
        }
    };

    /**
     * Mirrors writeToParcel: a 0x00 byte means null and no int follows, any other byte means an
     * int comes next. Checking the three flags in a different order would pair a flag with the
     * wrong int and misalign every later read.
     */
    protected DetailsAMP(Parcel in) {
        if (in.readByte() == 0x00) {
            sellingPriceCents = null;
        } else {
            sellingPriceCents = in.readInt();
        }
        if (in.readByte() == 0x00) {
            redemptionAmountPossibleCents = null;
        } else {
            redemptionAmountPossibleCents = in.readInt();
        }
        if (in.readByte() == 0x00) {
            redemptionAmountUsedCents = null;
        } else {
            redemptionAmountUsedCents = in.readInt();
        }
    }
}
