/*
 * Wraps one review's data as a rating review element with no action. The null passed to the parent
 * fills the action slot.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataVenueRatingReview extends AdapterDataGenericElementWithValue<AdapterDataVenueRatingReviewValue> {

    private static String mKey = "VENUE_RATING_FILTER";

    public AdapterDataVenueRatingReview(
            AdapterDataVenueRatingReviewValue value) {

        super(AdapterDataElementType.VENUE_RATING_REVIEW, null, mKey, value);
    }
}
