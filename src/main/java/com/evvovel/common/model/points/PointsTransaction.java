/*
 * Describes one points transaction decoded by Gson, with a recharge flag, a points amount, booking
 * and venue text, and several dates kept as raw strings. Every field is a boxed type or a String,
 * so absent JSON keys stay null. The parcel constructor and writeToParcel move the ten fields in
 * one fixed order, userId first and bookingDate last.
 */
package com.evvovel.common.model.points;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsTransaction implements Parcelable
{
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    /**
     * This is a Boolean rather than a boolean, so callers must handle null when the key is absent;
     * unboxing it directly in a condition throws a NullPointerException on null.
     */
    @SerializedName("recharge")
    @Expose
    private Boolean recharge;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("booking_token")
    @Expose
    private String bookingToken;

    /**
     * createdAt, pointsTransactionDate and bookingDate are stored exactly as the JSON text. No
     * date parsing or format check happens here, so any conversion falls to callers.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * state is free text; no set of allowed values is enforced here.
     */
    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("venue_name")
    @Expose
    private String venueName;

    @SerializedName("points_transaction_date")
    @Expose
    private String pointsTransactionDate;

    @SerializedName("booking_date")
    @Expose
    private String bookingDate;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Boolean getRecharge() {
        return recharge;
    }

    public void setRecharge(Boolean recharge) {
        this.recharge = recharge;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getBookingToken() {
        return bookingToken;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getPointsTransactionDate() {
        return pointsTransactionDate;
    }

    public void setPointsTransactionDate(String pointsTransactionDate) {
        this.pointsTransactionDate = pointsTransactionDate;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    //region Parcelable
    protected PointsTransaction(Parcel in) {
        // Reads follow the write order in writeToParcel one for one. With ten fields, eight of
        // them Strings, swapping two String reads would silently exchange their values without any
        // error.
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        recharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        points = (Integer) in.readValue(Integer.class.getClassLoader());
        bookingToken = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        venueName = (String) in.readValue(String.class.getClassLoader());
        pointsTransactionDate = (String) in.readValue(String.class.getClassLoader());
        bookingDate = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel, for example when
     * PointsTransactionsResult reads its list back.
     */
    public static final Parcelable.Creator<PointsTransaction> CREATOR = new Parcelable.Creator<PointsTransaction>() {
        @Override
        public PointsTransaction createFromParcel(Parcel in) {
            return new PointsTransaction(in);
        }

        @Override
        public PointsTransaction[] newArray(int size) {
            return new PointsTransaction[size];
        }
    };

    /**
     * No-argument constructor used by Gson and by code that fills the object through setters.
     */
    public PointsTransaction(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so a null field is written as null and
        // comes back as null.
        dest.writeValue(userId);
        dest.writeValue(recharge);
        dest.writeValue(description);
        dest.writeValue(points);
        dest.writeValue(bookingToken);
        dest.writeValue(createdAt);
        dest.writeValue(state);
        dest.writeValue(venueName);
        dest.writeValue(pointsTransactionDate);
        dest.writeValue(bookingDate);
    }
    //endregion

}
