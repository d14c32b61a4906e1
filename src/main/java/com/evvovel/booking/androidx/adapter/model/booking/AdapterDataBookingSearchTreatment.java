/*
 * Pairs a BookingSearchTreatmentValue with the ADET from BookingADET.BOOKING_SEARCH_TREATMENT as
 * one adapter data element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.BookingSearchTreatmentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingSearchTreatment extends AdapterDataGenericElementWithValue<BookingSearchTreatmentValue> {
    public AdapterDataBookingSearchTreatment(BookingSearchTreatmentValue treatmentValue) {
        // This is the construction shared by the other value-carrying elements here: the ADET goes
        // through addADET, and the value goes to the superclass unchanged.
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_SEARCH_TREATMENT.getAdet()), treatmentValue);
    }
}
