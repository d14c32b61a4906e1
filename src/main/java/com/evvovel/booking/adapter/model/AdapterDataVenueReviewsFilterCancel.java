/*
 * Element for cancelling the review filter. It carries only its type and the caller's action, with
 * no value.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataVenueReviewsFilterCancel extends AdapterDataGenericElement {

    public AdapterDataVenueReviewsFilterCancel(
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {

        super(AdapterDataElementType.VENUE_RATING_REVIEW_FILTER_CANCEL, action);
    }
}
