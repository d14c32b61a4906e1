/*
 * Holds a points summary plus a list of PointsTransaction entries. Gson fills it from the JSON
 * keys named in @SerializedName, and Parcel copies it between Android components. writeToParcel
 * and the Parcel constructor must visit the six fields in the same order, because Parcel stores
 * values by position, not by name. CREATOR is the hook the platform uses to rebuild an instance
 * from that stream. Every count is a boxed Integer, so any of them can be null when the JSON
 * leaves it out.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PointsTransactionsResult implements Parcelable {

    @SerializedName("points_for_prize")
    @Expose
    private Integer pointsForPrize;
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("confirmed_points")
    @Expose
    private Integer confirmedPoints;
    @SerializedName("points_to_prize")
    @Expose
    private Integer pointsToPrize;
    @SerializedName("points_to_prize_confirmed")
    @Expose
    private Integer pointsToPrizeConfirmed;
    /**
     * Starts as an empty list so the Parcel constructor can read items straight into it. Because
     * Gson runs the no-arg constructor, a response without this key also leaves an empty list
     * rather than null.
     */
    @SerializedName("points_transactions")
    @Expose
    private List<PointsTransaction> pointsTransactions = new ArrayList<PointsTransaction>();

    public final static Parcelable.Creator<PointsTransactionsResult> CREATOR = new Creator<PointsTransactionsResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PointsTransactionsResult createFromParcel(Parcel in) {
            return new PointsTransactionsResult(in);
        }

        public PointsTransactionsResult[] newArray(int size) {
            return (new PointsTransactionsResult[size]);
        }

    };

    /**
     * Reads the five Integers and then the list, in exactly the order writeToParcel wrote them.
     * Reordering one side alone shifts every later value into the wrong field.
     */
    protected PointsTransactionsResult(Parcel in) {
        this.pointsForPrize = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.points = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.confirmedPoints = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.pointsToPrize = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.pointsToPrizeConfirmed = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList appends to the existing list instead of replacing it, so a null list written by
        // writeToParcel comes back as this empty list.
        in.readList(this.pointsTransactions, (PointsTransaction.class.getClassLoader()));
    }

    public PointsTransactionsResult() {
    }

    public Integer getPointsForPrize() {
        return pointsForPrize;
    }

    public void setPointsForPrize(Integer pointsForPrize) {
        this.pointsForPrize = pointsForPrize;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getConfirmedPoints() {
        return confirmedPoints;
    }

    public void setConfirmedPoints(Integer confirmedPoints) {
        this.confirmedPoints = confirmedPoints;
    }

    public Integer getPointsToPrize() {
        return pointsToPrize;
    }

    public void setPointsToPrize(Integer pointsToPrize) {
        this.pointsToPrize = pointsToPrize;
    }

    public Integer getPointsToPrizeConfirmed() {
        return pointsToPrizeConfirmed;
    }

    public void setPointsToPrizeConfirmed(Integer pointsToPrizeConfirmed) {
        this.pointsToPrizeConfirmed = pointsToPrizeConfirmed;
    }

    public List<PointsTransaction> getPointsTransactions() {
        return pointsTransactions;
    }

    public void setPointsTransactions(List<PointsTransaction> pointsTransactions) {
        this.pointsTransactions = pointsTransactions;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null Integers come back as null rather than
        // 0.
        dest.writeValue(pointsForPrize);
        dest.writeValue(points);
        dest.writeValue(confirmedPoints);
        dest.writeValue(pointsToPrize);
        dest.writeValue(pointsToPrizeConfirmed);
        dest.writeList(pointsTransactions);
    }

    public int describeContents() {
        return 0;
    }

}
