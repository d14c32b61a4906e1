/*
 * Wraps an Appointment as a list element of type APPOINTMENT_REVIEW_RESULT, and every instance is
 * registered under the same fixed key string.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.appointments.Appointment;

public class AdapterDataAppointmentReviewRatingResult extends AdapterDataGenericElementWithValue<Appointment> {

    private static String mKey = "AdapterDataAppointmentVenueRating";

    public AdapterDataAppointmentReviewRatingResult(Appointment value) {
        super(AdapterDataElementType.APPOINTMENT_REVIEW_RESULT, mKey, value);
    }
}
