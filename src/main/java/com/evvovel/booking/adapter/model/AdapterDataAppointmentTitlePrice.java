/*
 * Wraps a pair of Strings as an element of type APPOINTMENT_TITLE_PRICE, and passes the pair to
 * the parent as is.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;

public class AdapterDataAppointmentTitlePrice extends AdapterDataGenericElementWithValue<TwoValues<String, String>> {

    private static String mKey = "AdapterDataAppointmentTitlePrice";

    public AdapterDataAppointmentTitlePrice(TwoValues<String, String> value) {
        super(AdapterDataElementType.APPOINTMENT_TITLE_PRICE, mKey, value);
    }
}
