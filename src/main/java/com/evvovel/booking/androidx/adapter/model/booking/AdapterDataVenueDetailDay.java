/*
 * Pairs one VenueDetailDay with the ADET from BookingADET.VENUE_DETAIL_DAY, so a list that shows
 * several days needs one element per day.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.VenueDetailDay;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataVenueDetailDay extends AdapterDataGenericElementWithValue<VenueDetailDay> {
    public AdapterDataVenueDetailDay(VenueDetailDay day) {
        // The day object goes to the superclass unchanged, after its ADET has been run through
        // AdapterDataElementClass.addADET.
        super(AdapterDataElementClass.addADET(BookingADET.VENUE_DETAIL_DAY.getAdet()), day);
    }
}
