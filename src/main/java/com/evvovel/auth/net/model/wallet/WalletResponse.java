/*
 * A Gson-mapped wallet holding the residual balance in cents, a country id, and lists of Payment
 * and Recharge entries, which also goes through a Parcel. Only the balance has a setter. The
 * Parcel path writes the two Integers with writeValue and the two lists with writeList, and the
 * constructor reads them back in that same order.
 */
package com.evvovel.auth.net.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's wallet: balance in cents and its payments and recharges.
 */
public class WalletResponse implements Parcelable {

    @SerializedName("residual_amount_cents")
    @Expose
    private Integer residualAmountCents;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("payments")
    @Expose
    private List<Payment> payments;
    @SerializedName("recharges")
    @Expose
    private List<Recharge> recharges;

    protected WalletResponse(Parcel in) {
        residualAmountCents = (Integer) in.readValue(Integer.class.getClassLoader());
        countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The lists are created before readList fills them, so they are never null after
        // unparcelling. A list that was null when written comes back empty.
        payments = new ArrayList<>();
        // Payment's class loader lets readList find each element's CREATOR.
        in.readList(payments, Payment.class.getClassLoader());
        recharges = new ArrayList<>();
        in.readList(recharges, Recharge.class.getClassLoader());
    }

    public WalletResponse() {
    }

    public Integer getResidualAmountCents() {
        return residualAmountCents;
    }

    /**
     * Changes the balance in place, for example after a payment, without touching the lists.
     */
    public void setResidualAmountCents(Integer residualAmountCents) {
        this.residualAmountCents = residualAmountCents;
    }

    public Integer getCountryId() {
        return countryId;
    }

    /**
     * Returns the held list itself, so a caller that modifies it changes this response. It is null
     * when Gson found no key, but never null after a Parcel round trip.
     */
    public List<Payment> getPayments() {
        return payments;
    }

    public List<Recharge> getRecharges() {
        return recharges;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(residualAmountCents);
        dest.writeValue(countryId);
        dest.writeList(payments);
        dest.writeList(recharges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletResponse> CREATOR = new Creator<WalletResponse>() {

        @Override
        public WalletResponse createFromParcel(Parcel in) {
            return new WalletResponse(in);
        }

        @Override
        public WalletResponse[] newArray(int size) {
            return new WalletResponse[size];
        }
    };
}
