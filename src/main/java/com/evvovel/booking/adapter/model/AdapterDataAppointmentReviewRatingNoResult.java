/*
 * Wraps an Appointment as a list element of type APPOINTMENT_REVIEW_NO_RESULT, under one fixed key
 * string shared by every instance of this class.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.appointments.Appointment;

public class AdapterDataAppointmentReviewRatingNoResult extends AdapterDataGenericElementWithValue<Appointment> {

    private static String mKey = "AdapterDataAppointmentReviewRatingNoResult";

    public AdapterDataAppointmentReviewRatingNoResult(Appointment value) {
        super(AdapterDataElementType.APPOINTMENT_REVIEW_NO_RESULT, mKey, value);
    }
}
