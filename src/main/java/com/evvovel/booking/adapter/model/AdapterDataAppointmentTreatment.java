/*
 * Wraps an AdapterDataAppointmentTreatmentValue, which pairs treatment data with a currency code,
 * as an element of type APPOINTMENT_TREATMENT.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAppointmentTreatment extends AdapterDataGenericElementWithValue<AdapterDataAppointmentTreatmentValue> {

    private static String mKey = "AdapterDataAppointmentTreatment";

    public AdapterDataAppointmentTreatment(AdapterDataAppointmentTreatmentValue value) {
        super(AdapterDataElementType.APPOINTMENT_TREATMENT, mKey, value);
    }
}
