/*
 * Wraps a nullable AppointmentReviewValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_REVIEW.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentReviewValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentReview extends AdapterDataGenericElementWithValue<AppointmentReviewValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentReview(@Nullable AppointmentReviewValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_REVIEW.getAdet()), value);
    }
}
