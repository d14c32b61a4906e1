/*
 * Holds a treatment string with two nullable counts read from redemptions_count_possible and
 * redemptions_count_used, filled by Gson and parcelled as three tagged values in one fixed order.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsArrayAMP implements Parcelable {
    @Expose
    @SerializedName("treatment")
    private String treatment;
    @Expose
    @SerializedName("redemptions_count_possible")
    private Integer redemptionsCountPossible;
    @Expose
    @SerializedName("redemptions_count_used")
    private Integer redemptionsCountUsed;

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public Integer getRedemptionsCountPossible() {
        return redemptionsCountPossible;
    }

    public void setRedemptionsCountPossible(Integer redemptionsCountPossible) {
        this.redemptionsCountPossible = redemptionsCountPossible;
    }

    public Integer getRedemptionsCountUsed() {
        return redemptionsCountUsed;
    }

    public void setRedemptionsCountUsed(Integer redemptionsCountUsed) {
        this.redemptionsCountUsed = redemptionsCountUsed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so a null treatment or null count survives
     * without the hand-written flag bytes that DetailsAMP uses.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(treatment);
        dest.writeValue(redemptionsCountPossible);
        dest.writeValue(redemptionsCountUsed);
    }

    /**
     * Found by name through Android reflection, which is why it must stay public static final and
     * named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DetailsArrayAMP> CREATOR = new Parcelable.Creator<DetailsArrayAMP>() {
        @Override
        public DetailsArrayAMP createFromParcel(Parcel in) {
            return new DetailsArrayAMP(in);
        }

        @Override
        public DetailsArrayAMP[] newArray(int size) {
            return new DetailsArrayAMP[size];
        }
    };

    /**
     * Reads in the write order treatment, possible count, used count; the String and Integer casts
     * depend on that order.
     */
    protected DetailsArrayAMP(Parcel in) {
        treatment = (String) in.readValue(String.class.getClassLoader());
        redemptionsCountPossible = (Integer) in.readValue(Integer.class.getClassLoader());
        redemptionsCountUsed = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gives Gson and callers an empty instance; all three fields start null.
     */
    public DetailsArrayAMP() {
    }
}
