/*
 * Wraps a nullable AppointmentReviewRatingValue as a list element, using the element class that
 * AdapterDataElementClass.addADET returns for UalaAuthADET.APPOINTMENT_REVIEW_RATING.
 */
package com.evvovel.auth.adapter.model;

import androidx.annotation.Nullable;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.auth.adapter.data.AppointmentReviewRatingValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentReviewRating extends AdapterDataGenericElementWithValue<AppointmentReviewRatingValue> {

    /**
     * The value, null included, goes to the superclass as it is.
     */
    public AdapterDataAppointmentReviewRating(@Nullable AppointmentReviewRatingValue value) {
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_REVIEW_RATING.getAdet()), value);
    }
}
