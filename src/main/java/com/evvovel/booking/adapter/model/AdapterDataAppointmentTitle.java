/*
 * Wraps a single String as an element of type APPOINTMENT_TITLE under a fixed key.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAppointmentTitle extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "AdapterDataAppointmentTitle";

    public AdapterDataAppointmentTitle(String value) {
        super(AdapterDataElementType.APPOINTMENT_TITLE, mKey, value);
    }
}
