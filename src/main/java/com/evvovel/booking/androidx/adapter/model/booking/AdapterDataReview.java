/*
 * Pairs a whole NewReviewsResult with the ADET from BookingADET.REVIEW as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.common.model.venues.NewReviewsResult;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataReview extends AdapterDataGenericElementWithValue<NewReviewsResult> {
    public AdapterDataReview(NewReviewsResult data) {
        // The entire result object becomes the value, and no fields are picked out or checked
        // here.
        super(AdapterDataElementClass.addADET(BookingADET.REVIEW.getAdet()), data);
    }
}
