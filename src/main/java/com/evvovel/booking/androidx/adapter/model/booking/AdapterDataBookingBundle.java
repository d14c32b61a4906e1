/*
 * Pairs a BookingTreatmentValue with the ADET from BookingADET.BOOKING_BUNDLE as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingBundle extends AdapterDataGenericElementWithValue<BookingTreatmentValue> {
    public AdapterDataBookingBundle(BookingTreatmentValue treatmentValue) {
        // AdapterDataBookingTreatment and AdapterDataBookingTreatmentBundle wrap the same value
        // type, so the ADET is what sets this element apart. Unlike those two, it holds no
        // RecyclerView provider.
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_BUNDLE.getAdet()), treatmentValue);
    }
}
