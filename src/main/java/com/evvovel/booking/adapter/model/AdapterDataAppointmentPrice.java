/*
 * Appointment price row whose value pairs a price string with a Boolean flag, under one fixed key.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;

public class AdapterDataAppointmentPrice extends AdapterDataGenericElementWithValue<TwoValues<String,Boolean>> {

    private static String mKey = "AdapterDataAppointmentPrice";

    public AdapterDataAppointmentPrice(TwoValues<String, Boolean> value) {
        super(AdapterDataElementType.APPOINTMENT_PRICE, mKey, value);
    }

}
