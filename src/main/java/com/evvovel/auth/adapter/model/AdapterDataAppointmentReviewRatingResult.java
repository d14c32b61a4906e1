/*
 * Wraps an Appointment as a list element typed by the APPOINTMENT_REVIEW_RATING_RESULT constant;
 * only that constant sets it apart from the no-result element.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.common.model.appointments.Appointment;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentReviewRatingResult extends AdapterDataGenericElementWithValue<Appointment> {
    public AdapterDataAppointmentReviewRatingResult(Appointment appointment) {
        // addADET turns the constant's getAdet() into the int type handed to the base class.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_REVIEW_RATING_RESULT.getAdet()), appointment);
    }
}
