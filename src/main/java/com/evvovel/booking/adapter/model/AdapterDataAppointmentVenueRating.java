/*
 * Wraps a Venue as an element of type APPOINTMENT_VENUE_RATING, under one fixed key shared by all
 * instances.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.appointments.Venue;

public class AdapterDataAppointmentVenueRating extends AdapterDataGenericElementWithValue<Venue> {

    private static String mKey = "AdapterDataAppointmentVenueRating";

    public AdapterDataAppointmentVenueRating(Venue value) {
        super(AdapterDataElementType.APPOINTMENT_VENUE_RATING, mKey, value);
    }
}
