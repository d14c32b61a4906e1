/*
 * Wraps a Review, rather than an Appointment, as a list element whose type comes from the
 * APPOINTMENT_REVIEW_BODY constant.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.common.model.appointments.Review;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentReviewRatingResultBody extends AdapterDataGenericElementWithValue<Review> {
    public AdapterDataAppointmentReviewRatingResultBody(Review review) {
        // The review is stored as the element value next to the type returned by addADET.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_REVIEW_BODY.getAdet()), review);
    }
}
