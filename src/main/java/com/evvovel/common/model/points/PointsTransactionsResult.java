/*
 * Bundles a set of points totals with a list of PointsTransaction entries, as decoded by Gson from
 * one response. The five totals are taken directly from the JSON; none is computed from the
 * transactions or from each other here. Parcelling writes the five Integers and then the list, and
 * the parcel constructor reads them back in that order.
 */
package com.evvovel.common.model.points;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PointsTransactionsResult implements Parcelable
{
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
     * Starts as an empty list, so a response without this key yields an empty list rather than
     * null, and the parcel constructor can append into it.
     */
    @SerializedName("points_transactions")
    @Expose
    private List<PointsTransaction> pointsTransactions = new ArrayList<>();

    /**
     * Gson builds the object through this constructor, which is what makes the list initializer
     * above run.
     */
    public PointsTransactionsResult() {}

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

    //region Parcelable
    protected PointsTransactionsResult(Parcel in) {
        // The five Integer reads come first, matching the five writeValue calls, and the list is
        // read last.
        pointsForPrize = (Integer) in.readValue(Integer.class.getClassLoader());
        points = (Integer) in.readValue(Integer.class.getClassLoader());
        confirmedPoints = (Integer) in.readValue(Integer.class.getClassLoader());
        pointsToPrize = (Integer) in.readValue(Integer.class.getClassLoader());
        pointsToPrizeConfirmed = (Integer) in.readValue(Integer.class.getClassLoader());
        // The field initializer has already created the empty list before this body runs. readList
        // appends each entry and rebuilds each PointsTransaction through its CREATOR using the
        // given class loader.
        in.readList(pointsTransactions, PointsTransaction.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to restore an instance, and newArray to size arrays of this
     * type.
     */
    public static final Parcelable.Creator<PointsTransactionsResult> CREATOR = new Parcelable.Creator<PointsTransactionsResult>() {
        @Override
        public PointsTransactionsResult createFromParcel(Parcel in) {
            return new PointsTransactionsResult(in);
        }

        @Override
        public PointsTransactionsResult[] newArray(int size) {
            return new PointsTransactionsResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pointsForPrize);
        dest.writeValue(points);
        dest.writeValue(confirmedPoints);
        dest.writeValue(pointsToPrize);
        dest.writeValue(pointsToPrizeConfirmed);
        // The list must stay last here because the parcel constructor reads it after the five
        // totals. Adding a field means updating both methods at the same position.
        dest.writeList(pointsTransactions);
    }
    //endregion
}
