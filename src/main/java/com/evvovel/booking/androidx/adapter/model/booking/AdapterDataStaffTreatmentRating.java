/*
 * Pairs a TopTreatment with the ADET from BookingADET.STAFF_TREATMENT_RATING as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.common.model.staff.TopTreatment;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataStaffTreatmentRating extends AdapterDataGenericElementWithValue<TopTreatment> {
    public AdapterDataStaffTreatmentRating(TopTreatment data) {
        // The whole TopTreatment becomes the value, with no checks, after the ADET has gone
        // through AdapterDataElementClass.addADET.
        super(AdapterDataElementClass.addADET(BookingADET.STAFF_TREATMENT_RATING.getAdet()), data);
    }
}
