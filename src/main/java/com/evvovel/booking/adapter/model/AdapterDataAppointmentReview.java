/*
 * Appointment review row that holds the appointment result along with the delegate the review
 * component reports to.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.component.review.ReviewComponent;
import com.evvovel.common.model.appointments.AppointmentsResult;

public class AdapterDataAppointmentReview extends AdapterDataGenericElementWithValue<AppointmentsResult> {

    private static String mKey = "AdapterDataAppointmentReview";
    /**
     * Stored as given; a null delegate reaches the component unchanged.
     */
    private ReviewComponent.ReviewRatingComponentDelegate delegate;

    public AdapterDataAppointmentReview(AppointmentsResult value,ReviewComponent.ReviewRatingComponentDelegate delegate) {
        super(AdapterDataElementType.APPOINTMENT_REVIEW, mKey, value);
        this.delegate = delegate;
    }

    public ReviewComponent.ReviewRatingComponentDelegate getDelegate() {
        return delegate;
    }
}
