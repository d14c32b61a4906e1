/*
 * Pages of reviews are gathered by calling mergeWith once per newly loaded page, which grows one
 * shared list and keeps the latest header values. The Parcel constructor always builds a fresh
 * ArrayList, so a restored instance can still be merged into.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of reviews together with the raw X-Total and X-Per-Page header values of its response.
 * Parcelable so the reviews page can keep the pages loaded so far in its saved state.
 */
public class NewReviewsWithInfo implements Parcelable {

    public static final Creator<NewReviewsWithInfo> CREATOR = new Creator<NewReviewsWithInfo>() {
        @Override
        public NewReviewsWithInfo createFromParcel(Parcel source) {
            return new NewReviewsWithInfo(source);
        }

        @Override
        public NewReviewsWithInfo[] newArray(int size) {
            return new NewReviewsWithInfo[size];
        }
    };

    /**
     * Final reference, but the list it points to is grown in place by mergeWith.
     */
    private final List<NewReviewsResult> mNewReviewsResults;
    /**
     * Kept as the raw header strings; nothing here parses them, and a missing header is null.
     */
    private final String mXTotal;
    private final String mXPerPage;

    /**
     * Stores the given list itself rather than a copy, so later merges change the caller's list
     * too.
     */
    public NewReviewsWithInfo(List<NewReviewsResult> aNewReviewsResults, String aXTotal, String aXPerPage) {
        mNewReviewsResults = aNewReviewsResults;
        mXTotal = aXTotal;
        mXPerPage = aXPerPage;
    }

    protected NewReviewsWithInfo(Parcel in) {
        // A new ArrayList here, rather than whatever list was parceled, is what keeps mergeWith's
        // addAll working after a restore.
        mNewReviewsResults = new ArrayList<>();
        in.readList(mNewReviewsResults, NewReviewsResult.class.getClassLoader());
        // readString returns null for a string written as null, so a missing header stays null.
        mXTotal = in.readString();
        mXPerPage = in.readString();
    }

    public String getXTotal() {
        return mXTotal;
    }

    public String getXPerPage() {
        return mXPerPage;
    }

    public List<NewReviewsResult> getNewReviewsResults() {
        return mNewReviewsResults;
    }

    /**
     * Appends the other page into this object's own list, so this instance is changed too. The
     * returned wrapper shares that list and keeps the other page's total and per-page values.
     */
    public NewReviewsWithInfo mergeWith(NewReviewsWithInfo aOtherResults) {
        // If the list given to the public constructor does not support adding, addAll throws
        // UnsupportedOperationException. Example: with 10 reviews here and an incoming page of 10
        // and X-Total "35", both objects afterwards share one list of 20, and the result reports
        // "35".
        mNewReviewsResults.addAll(aOtherResults.getNewReviewsResults());
        return new NewReviewsWithInfo(mNewReviewsResults, aOtherResults.getXTotal(), aOtherResults.getXPerPage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first, so the constructor reads it before the two header strings.
        dest.writeList(mNewReviewsResults);
        dest.writeString(mXTotal);
        dest.writeString(mXPerPage);
    }
}
