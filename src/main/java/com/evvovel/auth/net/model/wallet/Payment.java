/*
 * A Gson-mapped wallet entry with a creation time string, an amount in cents, a recharge flag, and
 * the venue's name and image. It also implements ITransaction and round-trips through a Parcel,
 * whose constructor reads the five values in the order writeToParcel writes them.
 */
package com.evvovel.auth.net.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wallet payment made at a venue.
 */
public class Payment implements ITransaction, Parcelable {

    /**
     * Kept as the raw server string; no parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The amount in integer cents, so 1250 means 12.50. It is null when the field is absent.
     */
    @SerializedName("amount_cents")
    @Expose
    private Integer amountCents;
    /**
     * Uses the same JSON key as Recharge. It is boxed, so it may be null.
     */
    @SerializedName("recharge")
    @Expose
    private Boolean recharge;
    @SerializedName("venue_name")
    @Expose
    private String venueName;
    @SerializedName("venue_image")
    @Expose
    private String venueImage;

    /**
     * Order: createdAt, amountCents, recharge, venueName, venueImage. Reordering only one side
     * puts a String where an Integer is cast, which throws.
     */
    protected Payment(Parcel in) {
        createdAt = (String) in.readValue(String.class.getClassLoader());
        amountCents = (Integer) in.readValue(Integer.class.getClassLoader());
        recharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
        venueName = (String) in.readValue(String.class.getClassLoader());
        venueImage = (String) in.readValue(String.class.getClassLoader());
    }

    public Payment() {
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

    public String getVenueName() {
        return venueName;
    }

    public String getVenueImage() {
        return venueImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(createdAt);
        dest.writeValue(amountCents);
        dest.writeValue(recharge);
        dest.writeValue(venueName);
        dest.writeValue(venueImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR, for example when WalletResponse reads its payments list.
     */
    public static final Creator<Payment> CREATOR = new Creator<Payment>() {

        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
