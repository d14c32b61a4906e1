/*
 * Pairs a whole SingleVenueResult with the ADET from BookingADET.REVIEWS_RECAP as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataReviewsRecap extends AdapterDataGenericElementWithValue<SingleVenueResult> {
    public AdapterDataReviewsRecap(SingleVenueResult data) {
        // As in AdapterDataReview, the full result object is the value, but here it is a venue
        // result rather than a reviews result.
        super(AdapterDataElementClass.addADET(BookingADET.REVIEWS_RECAP.getAdet()), data);
    }
}
