/*
 * Holds one treatment promotion as Gson fills it from JSON and carries it through Android parcels.
 * Every field is a boxed type, so a key missing from the JSON stays null rather than taking a
 * primitive default. The Parcel constructor and writeToParcel form one pair that must list the
 * fields in the same order, because values are read back by position. The seven day getters are
 * the only accessors that turn a null into a plain value, reporting a missing flag as false.
 */
package com.evvovel.common.model.singlevenue.treatments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Best promotion of a venue treatment. discount_type "percent" applies discount_percent_amount (a fraction
 * of the price); any other type takes discount_absolute_amount_cents off. The day flags tell on which
 * weekdays it applies.
 */
public class Promotion implements Parcelable {

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    /**
     * Boxed Double, so a promotion whose JSON omits this amount yields null from its getter;
     * callers must check before unboxing.
     */
    @Expose
    @SerializedName("discount_percent_amount")
    private Double discountPercentAmount;
    /**
     * Cents are kept as a Double, so a fractional or missing amount from the JSON is stored as it
     * arrives.
     */
    @Expose
    @SerializedName("discount_absolute_amount_cents")
    private Double discountAbsoluteAmountCents;
    @Expose
    @SerializedName("marketing_promotion_type")
    private String marketingPromotionType;
    /**
     * Boxed so an absent flag stays null; the day getters read that null as false.
     */
    @Expose
    @SerializedName("monday")
    private Boolean monday;
    @Expose
    @SerializedName("tuesday")
    private Boolean tuesday;
    @Expose
    @SerializedName("wednesday")
    private Boolean wednesday;
    @Expose
    @SerializedName("thursday")
    private Boolean thursday;
    @Expose
    @SerializedName("friday")
    private Boolean friday;
    @Expose
    @SerializedName("saturday")
    private Boolean saturday;
    @Expose
    @SerializedName("sunday")
    private Boolean sunday;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Promotion(Parcel in) {
        // Each readValue takes the next tagged value, so this order must match writeToParcel
        // exactly; swapping two lines would cast, for example, a String into an Integer field and
        // throw ClassCastException.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.discountType = (String) in.readValue(String.class.getClassLoader());
        this.discountPercentAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.discountAbsoluteAmountCents = (Double) in.readValue(Double.class.getClassLoader());
        this.marketingPromotionType = (String) in.readValue(String.class.getClassLoader());
        this.monday = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tuesday = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.wednesday = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.thursday = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.friday = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.saturday = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sunday = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Promotion() {
    }

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountType() {
        return discountType;
    }

    public Double getDiscountPercentAmount() {
        return discountPercentAmount;
    }

    public Double getDiscountAbsoluteAmountCents() {
        return discountAbsoluteAmountCents;
    }

    /**
     * Returns marketingPromotionType under a getter that keeps the JSON key's underscore spelling.
     */
    public String getMarketing_promotion_type() {
        return marketingPromotionType;
    }

    /**
     * Null and false both give false, so a promotion whose JSON lacks the monday key reports that
     * it does not apply on Monday; the six getters below use the same rule.
     */
    public boolean getMonday() {
        return monday != null && monday;
    }

    public boolean getTuesday() {
        return tuesday != null && tuesday;
    }

    public boolean getWednesday() {
        return wednesday != null && wednesday;
    }

    public boolean getThursday() {
        return thursday != null && thursday;
    }

    public boolean getFriday() {
        return friday != null && friday;
    }

    public boolean getSaturday() {
        return saturday != null && saturday;
    }

    public boolean getSunday() {
        return sunday != null && sunday;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which lets the null fields survive the
        // round trip that writeInt or writeDouble could not carry.
        dest.writeValue(id);
        dest.writeValue(code);
        dest.writeValue(description);
        dest.writeValue(discountType);
        dest.writeValue(discountPercentAmount);
        dest.writeValue(discountAbsoluteAmountCents);
        dest.writeValue(marketingPromotionType);
        dest.writeValue(monday);
        dest.writeValue(tuesday);
        dest.writeValue(wednesday);
        dest.writeValue(thursday);
        dest.writeValue(friday);
        dest.writeValue(saturday);
        dest.writeValue(sunday);
    }
}
