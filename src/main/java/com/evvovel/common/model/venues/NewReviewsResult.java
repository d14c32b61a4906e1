/*
 * Gives the reviews page a review type under the venues model by reusing every field and the
 * parceling of the booking NewReviewsResult. Its CREATOR makes a parcel come back as this
 * subclass.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;

/**
 * One review of the venue reviews page: the same JSON as the booking model.
 */
public class NewReviewsResult extends com.evvovel.booking.net.RESTClient.model.result.NewReviewsResult {

    /**
     * Used by readList in NewReviewsWithInfo, which passes this class's loader to rebuild each
     * review.
     */
    public static final Creator<NewReviewsResult> CREATOR = new Creator<NewReviewsResult>() {
        @Override
        public NewReviewsResult createFromParcel(Parcel source) {
            return new NewReviewsResult(source);
        }

        @Override
        public NewReviewsResult[] newArray(int size) {
            return new NewReviewsResult[size];
        }
    };

    /**
     * The parent reads every field; this only makes the parcel come back as this class.
     */
    protected NewReviewsResult(Parcel in) {
        super(in);
    }

    /**
     * No args constructor for use in serialization
     */
    public NewReviewsResult() {
    }
}
