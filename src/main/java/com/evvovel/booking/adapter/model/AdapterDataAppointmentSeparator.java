/*
 * A value-less list element of type APPOINTMENT_SEPARATOR, built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAppointmentSeparator extends AdapterDataGenericElement {
    public AdapterDataAppointmentSeparator() {
        super(AdapterDataElementType.APPOINTMENT_SEPARATOR);
    }
}
