/*
 * Wraps a Review as a list element of type APPOINTMENT_REVIEW_BODY, with one fixed key string
 * shared by all instances.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.appointments.Review;

public class AdapterDataAppointmentReviewRatingResultBody extends AdapterDataGenericElementWithValue<Review> {

    private static String mKey = "AdapterDataAppointmentReviewRatingResultBody";

    public AdapterDataAppointmentReviewRatingResultBody(Review value) {
        super(AdapterDataElementType.APPOINTMENT_REVIEW_BODY, mKey, value);
    }
}
