/*
 * Shows a venue's review count and average rating as a VENUE_DETAIL_RATING element with a click
 * action. Both numbers travel together in the nested value class.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataVenueDetailRating extends AdapterDataGenericElementWithValue<AdapterDataVenueDetailRating.AdapterDataVenueDetailRatingValue> {

    private static String mKey = "VENUE_DETAIL_RATING";

    public AdapterDataVenueDetailRating(AdapterDataVenueDetailRatingValue value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.VENUE_DETAIL_RATING, action, mKey, value);
    }

    /**
     * Has no setters, so both fields keep the values given to the constructor.
     */
    public static class AdapterDataVenueDetailRatingValue {
        private int reviewsCount;
        /**
         * A boxed Double, so it can be null, unlike the int reviewsCount.
         */
        private Double averageRating;

        public AdapterDataVenueDetailRatingValue(int reviewsCount, Double averageRating) {
            this.reviewsCount = reviewsCount;
            this.averageRating = averageRating;
        }

        public int getReviewsCount() {
            return reviewsCount;
        }

        public Double getAverageRating() {
            return averageRating;
        }
    }

}
