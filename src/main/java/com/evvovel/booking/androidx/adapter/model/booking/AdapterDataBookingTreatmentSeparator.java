/*
 * Builds a value-less adapter data element that carries only the ADET from
 * BookingADET.BOOKING_TREATMENT_SEPARATOR.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataBookingTreatmentSeparator extends AdapterDataGenericElement {
    public AdapterDataBookingTreatmentSeparator() {
        // It extends AdapterDataGenericElement rather than the WithValue variant, so the
        // constructor takes no arguments and the superclass receives only the ADET.
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_TREATMENT_SEPARATOR.getAdet()));
    }
}
