/*
 * Describes one included resource of a marketing promotion: lists of ids and names, original and
 * discounted prices in cents, a discount percentage and three redemption counts. Gson fills it
 * from JSON by serialized name, and the Parcelable code copies it field by field. Each field is
 * written after a presence byte, 0x00 for null and 0x01 otherwise, so the reader restores nulls
 * exactly, including null lists. writeToParcel and the Parcel constructor must keep the same field
 * order and matching read and write calls.
 */
package com.evvovel.booking.net.RESTClient.model.result.marketingPromotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FormattedIncludedResource implements Parcelable {

    /**
     * Starts as an empty list, but the Parcel constructor replaces it and may set it to null, so
     * callers of getIds should handle null.
     */
    @SerializedName("ids")
    @Expose
    private List<Integer> ids = new ArrayList<>();
    @SerializedName("names")
    @Expose
    private List<String> names = new ArrayList<>();
    @SerializedName("original_price_cents")
    @Expose
    private Integer originalPriceCents;
    @SerializedName("discounted_price_cents")
    @Expose
    private Integer discountedPriceCents;
    /**
     * This is the only floating-point field here, so it uses writeDouble and readDouble where the
     * others use int calls. Mixing them up would misalign every later read.
     */
    @SerializedName("discount_percent_amount")
    @Expose
    private Double discountPercentAmount;
    @SerializedName("redemptions_count_possible")
    @Expose
    private Integer redemptionsCountPossible;
    @SerializedName("redemptions_count_potential")
    @Expose
    private Integer redemptionsCountPotential;
    @SerializedName("redemptions_count_used")
    @Expose
    private Integer redemptionsCountUsed;

    /**
     * Reads fields in declaration order, the order writeToParcel writes them. Lists test the flag
     * against 0x01 and scalars test against 0x00; because the writer emits only those two values,
     * both tests pick the same branch.
     */
    protected FormattedIncludedResource(Parcel in) {
        if (in.readByte() == 0x01) {
            // A fresh list is needed because readList appends into the list it is given.
            ids = new ArrayList<Integer>();
            in.readList(ids, Integer.class.getClassLoader());
        } else {
            // A 0x00 flag means the list was null when written, so null is restored rather than
            // the empty default.
            ids = null;
        }
        if (in.readByte() == 0x01) {
            names = new ArrayList<String>();
            in.readList(names, String.class.getClassLoader());
        } else {
            names = null;
        }
        // Example: flag 0x01 followed by 1500 gives originalPriceCents 1500. Flag 0x00 gives null
        // and consumes no int.
        originalPriceCents = in.readByte() == 0x00 ? null : in.readInt();
        discountedPriceCents = in.readByte() == 0x00 ? null : in.readInt();
        discountPercentAmount = in.readByte() == 0x00 ? null : in.readDouble();
        redemptionsCountPossible = in.readByte() == 0x00 ? null : in.readInt();
        redemptionsCountPotential = in.readByte() == 0x00 ? null : in.readInt();
        redemptionsCountUsed = in.readByte() == 0x00 ? null : in.readInt();
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object and what it
     * later writes.
     */
    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public Integer getOriginalPriceCents() {
        return originalPriceCents;
    }

    public void setOriginalPriceCents(Integer originalPriceCents) {
        this.originalPriceCents = originalPriceCents;
    }

    public Integer getDiscountedPriceCents() {
        return discountedPriceCents;
    }

    public void setDiscountedPriceCents(Integer discountedPriceCents) {
        this.discountedPriceCents = discountedPriceCents;
    }

    public Double getDiscountPercentAmount() {
        return discountPercentAmount;
    }

    public void setDiscountPercentAmount(Double discountPercentAmount) {
        this.discountPercentAmount = discountPercentAmount;
    }

    public Integer getRedemptionsCountPossible() {
        return redemptionsCountPossible;
    }

    public void setRedemptionsCountPossible(Integer redemptionsCountPossible) {
        this.redemptionsCountPossible = redemptionsCountPossible;
    }

    public Integer getRedemptionsCountPotential() {
        return redemptionsCountPotential;
    }

    public void setRedemptionsCountPotential(Integer redemptionsCountPotential) {
        this.redemptionsCountPotential = redemptionsCountPotential;
    }

    public Integer getRedemptionsCountUsed() {
        return redemptionsCountUsed;
    }

    public void setRedemptionsCountUsed(Integer redemptionsCountUsed) {
        this.redemptionsCountUsed = redemptionsCountUsed;
    }

    /**
     * Each value gets a presence byte before its data. For ids [4, 9] that is 0x01 and then the
     * list; for null ids it is just 0x00.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (ids == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList sends each element through writeValue, which handles the Integer and
            // String elements these lists hold.
            dest.writeList(ids);
        }
        if (names == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(names);
        }
        if (originalPriceCents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(originalPriceCents);
        }
        if (discountedPriceCents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(discountedPriceCents);
        }
        if (discountPercentAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(discountPercentAmount);
        }
        if (redemptionsCountPossible == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(redemptionsCountPossible);
        }
        if (redemptionsCountPotential == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(redemptionsCountPotential);
        }
        if (redemptionsCountUsed == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(redemptionsCountUsed);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel, including when GetMarketingPromotionsResult reads its list
     * of these.
     */
    public static final Creator<FormattedIncludedResource> CREATOR = new Creator<FormattedIncludedResource>() {
        @Override
        public FormattedIncludedResource createFromParcel(Parcel in) {
            return new FormattedIncludedResource(in);
        }

        @Override
        public FormattedIncludedResource[] newArray(int size) {
            return new FormattedIncludedResource[size];
        }
    };
}
