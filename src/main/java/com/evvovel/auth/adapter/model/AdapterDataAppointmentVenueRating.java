/*
 * Wraps a Venue as a list element typed by APPOINTMENT_VENUE_RATING, so a renderer for that type
 * receives the venue.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.common.model.appointments.Venue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAppointmentVenueRating extends AdapterDataGenericElementWithValue<Venue> {
    public AdapterDataAppointmentVenueRating(Venue venue) {
        // The venue is passed as the value without a null check.
        super(AdapterDataElementClass.addADET(UalaAuthADET.APPOINTMENT_VENUE_RATING.getAdet()), venue);
    }
}
