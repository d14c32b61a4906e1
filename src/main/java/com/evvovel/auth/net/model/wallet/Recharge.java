/*
 * A Gson-mapped wallet entry with a creation time string, an amount in cents, a recharge flag and
 * a description. It also implements ITransaction and passes through a Parcel, whose constructor
 * reads the four values in the order writeToParcel writes them.
 */
package com.evvovel.auth.net.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wallet recharge, e.g. a converted present.
 */
public class Recharge implements ITransaction, Parcelable {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The amount in integer cents, so 2000 means 20.00. It is null when absent.
     */
    @SerializedName("amount_cents")
    @Expose
    private Integer amountCents;
    @SerializedName("recharge")
    @Expose
    private Boolean recharge;
    /**
     * Free text from the server, shown as it comes; it may be null.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Order: createdAt, amountCents, recharge, description. A mismatch casts a value to the wrong
     * type and throws.
     */
    protected Recharge(Parcel in) {
        createdAt = (String) in.readValue(String.class.getClassLoader());
        amountCents = (Integer) in.readValue(Integer.class.getClassLoader());
        recharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
    }

    public Recharge() {
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getAmountCents() {
        return amountCents;
    }

    public Boolean getRecharge() {
        return recharge;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(createdAt);
        dest.writeValue(amountCents);
        dest.writeValue(recharge);
        dest.writeValue(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * WalletResponse's readList finds this CREATOR through Recharge's class loader.
     */
    public static final Creator<Recharge> CREATOR = new Creator<Recharge>() {

        @Override
        public Recharge createFromParcel(Parcel in) {
            return new Recharge(in);
        }

        @Override
        public Recharge[] newArray(int size) {
            return new Recharge[size];
        }
    };
}
