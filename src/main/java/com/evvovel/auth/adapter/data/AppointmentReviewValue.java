/*
 * Holds a whole AppointmentsResult rather than a list. Its delegate type comes from
 * ReviewComponent, whose nested interface has the same name as ReviewRatingComponent's but is a
 * different type.
 */
package com.evvovel.auth.adapter.data;

import com.evvovel.auth.component.review.ReviewComponent;
import com.evvovel.common.model.appointments.AppointmentsResult;

public class AppointmentReviewValue {

    private final AppointmentsResult appointments;
    private final ReviewComponent.ReviewRatingComponentDelegate delegate;

    public AppointmentReviewValue(AppointmentsResult appointments,
                                  ReviewComponent.ReviewRatingComponentDelegate delegate) {
        this.appointments = appointments;
        this.delegate = delegate;
    }

    public AppointmentsResult getAppointments() {
        return appointments;
    }

    public ReviewComponent.ReviewRatingComponentDelegate getDelegate() {
        return delegate;
    }
}
