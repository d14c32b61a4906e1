/*
 * Records one points movement as decoded by Gson: the user id, a recharge flag, a description, the
 * point count, a booking token, a state, a venue name and three date strings. The Parcel
 * constructor and writeToParcel move all ten values in declaration order, one writeValue per
 * field, so a field added or moved must change at the same position in both places. Every field is
 * a boxed type or a String, so any of them can be null when the response omits its key.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsTransaction implements Parcelable {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * A boxed Boolean: an absent key gives null, not false, and unboxing without a null check
     * throws NullPointerException.
     */
    @SerializedName("recharge")
    @Expose
    private Boolean recharge;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * points is a plain Integer. Nothing here ties its sign to recharge, so callers decide how the
     * two combine.
     */
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("booking_token")
    @Expose
    private String bookingToken;
    /**
     * Three separate date strings are kept exactly as sent: createdAt, pointsTransactionDate and
     * bookingDate. None is parsed or compared in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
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


    /**
     * Reads ten values by position. For example, if points were read before description, the
     * Integer cast would receive the description String and throw ClassCastException. Swapping two
     * String fields, such as venueName and state, would fail silently, with the values exchanged.
     */
    protected PointsTransaction(Parcel in) {
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue returns null for a null written by writeValue, so the cast to Boolean keeps
        // null rather than failing.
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
     * No args constructor for use in serialization
     *
     */
    public PointsTransaction() {
    }

    /**
     *
     * @return
     * The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     * The recharge
     */
    public Boolean getRecharge() {
        return recharge;
    }

    /**
     *
     * @param recharge
     * The recharge
     */
    public void setRecharge(Boolean recharge) {
        this.recharge = recharge;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The points
     */
    public Integer getPoints() {
        return points;
    }

    /**
     *
     * @param points
     * The points
     */
    public void setPoints(Integer points) {
        this.points = points;
    }

    /**
     *
     * @return
     * The bookingToken
     */
    public String getBookingToken() {
        return bookingToken;
    }

    /**
     *
     * @param bookingToken
     * The booking_token
     */
    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    /**
     *
     * @return
     * The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     *
     * @param createdAt
     * The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     *
     * @return
     * The state
     */
    public String getState() {
        return state;
    }

    /**
     *
     * @param state
     * The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     *
     * @return
     * The venueName
     */
    public String getVenueName() {
        return venueName;
    }

    /**
     *
     * @param venueName
     * The venue_name
     */
    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    /**
     *
     * @return
     * The pointsTransactionDate
     */
    public String getPointsTransactionDate() {
        return pointsTransactionDate;
    }

    /**
     *
     * @param pointsTransactionDate
     * The points_transaction_date
     */
    public void setPointsTransactionDate(String pointsTransactionDate) {
        this.pointsTransactionDate = pointsTransactionDate;
    }

    /**
     *
     * @return
     * The bookingDate
     */
    public String getBookingDate() {
        return bookingDate;
    }

    /**
     *
     * @param bookingDate
     * The booking_date
     */
    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, userId, recharge, description, points, bookingToken, createdAt, state,
        // venueName, pointsTransactionDate, bookingDate, is the contract the Parcel constructor
        // relies on.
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

    /**
     * Android looks up this static field by name to rebuild instances, and newArray sizes typed
     * arrays of them.
     */
    public static final Creator<PointsTransaction> CREATOR = new Creator<PointsTransaction>() {
        @Override
        public PointsTransaction createFromParcel(Parcel in) {
            return new PointsTransaction(in);
        }

        @Override
        public PointsTransaction[] newArray(int size) {
            return new PointsTransaction[size];
        }
    };
}
