/*
 * A value-less list element built from type APPOINTMENT_TREATMENT_SEPARATOR alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAppointmentTreatmentSeparator extends AdapterDataGenericElement {
    public AdapterDataAppointmentTreatmentSeparator() {
        super(AdapterDataElementType.APPOINTMENT_TREATMENT_SEPARATOR);
    }
}
