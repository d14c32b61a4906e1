/*
 * Wraps an AdapterDataBookingRecapTreatmentValue as an element of type BOOKING_RECAP_TREATMENT,
 * under a fixed key shared by all instances.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataBookingRecapTreatment extends AdapterDataGenericElementWithValue<AdapterDataBookingRecapTreatmentValue> {

    private static String mKey = "BOOKING_RECAP_TREATMENT";

    public AdapterDataBookingRecapTreatment(AdapterDataBookingRecapTreatmentValue value) {
        super(AdapterDataElementType.BOOKING_RECAP_TREATMENT, mKey, value);
    }
}
