/*
 * Passes a list of appointments together with the ReviewRatingComponent delegate. The list
 * reference is kept, not copied, so later changes made to it by the caller show up through
 * getAppointments.
 */
package com.evvovel.auth.adapter.data;

import com.evvovel.auth.component.review.ReviewRatingComponent;
import com.evvovel.common.model.appointments.Appointment;

import java.util.List;

public class AppointmentReviewRatingValue {

    /**
     * May be empty or null; nothing here checks.
     */
    private final List<Appointment> appointments;
    private final ReviewRatingComponent.ReviewRatingComponentDelegate delegate;

    public AppointmentReviewRatingValue(List<Appointment> appointments,
                                        ReviewRatingComponent.ReviewRatingComponentDelegate delegate) {
        this.appointments = appointments;
        this.delegate = delegate;
    }

    public List<Appointment> getAppointments() {
        return appointments;
    }

    public ReviewRatingComponent.ReviewRatingComponentDelegate getDelegate() {
        return delegate;
    }
}
