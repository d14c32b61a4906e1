/*
 * Review rating row holding a list of appointments and the rating delegate the component reports
 * to.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.component.review.ReviewRatingComponent;
import com.evvovel.common.model.appointments.Appointment;

import java.util.List;

public class AdapterDataAppointmentReviewRating extends AdapterDataGenericElementWithValue<List<Appointment>> {

    private static String mKey = "AdapterDataAppointmentReviewRating";
    /**
     * Set once in the constructor and only read through the getter.
     */
    private final ReviewRatingComponent.ReviewRatingComponentDelegate delegate;

    public AdapterDataAppointmentReviewRating(List<Appointment> value, ReviewRatingComponent.ReviewRatingComponentDelegate delegate) {
        super(AdapterDataElementType.APPOINTMENT_REVIEW_RATING, mKey, value);
        this.delegate = delegate;
    }

    public ReviewRatingComponent.ReviewRatingComponentDelegate getDelegate() {
        return delegate;
    }

}
