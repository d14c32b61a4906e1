/*
 * Wraps an Appointment as a list element typed by the APPOINTMENT_REVIEW_RATING_NO_RESULT
 * constant, so an adapter can choose its layout from that type.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.common.model.appointments.Appointment;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentReviewRatingNoResult extends AdapterDataGenericElementWithValue<Appointment> {
    public AdapterDataAppointmentReviewRatingNoResult(Appointment appointment) {
        // The int returned by addADET becomes the element type, and the appointment becomes its
        // value.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_REVIEW_RATING_NO_RESULT.getAdet()), appointment);
    }
}
