/*
 * Recap row holding the venue title text under a fixed key shared by every instance.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAppointmentRecapVenueTitle extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "APPOINTMENT_RECAP_VENUE_TITLE";

    public AdapterDataAppointmentRecapVenueTitle(String value) {
        super(AdapterDataElementType.APPOINTMENT_RECAP_VENUE_TITLE, mKey, value);
    }

}
