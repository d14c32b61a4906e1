/*
 * Pairs a VenueMainInfoValue with the ADET from BookingADET.VENUE_MAIN_INFO as one adapter data
 * element.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.VenueMainInfoValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVenueMainInfo extends AdapterDataGenericElementWithValue<VenueMainInfoValue> {
    public AdapterDataVenueMainInfo(VenueMainInfoValue venueMainInfoValue) {
        // The info value is passed to the superclass as given, alongside the ADET returned by
        // AdapterDataElementClass.addADET.
        super(AdapterDataElementClass.addADET(BookingADET.VENUE_MAIN_INFO.getAdet()), venueMainInfoValue);
    }
}
