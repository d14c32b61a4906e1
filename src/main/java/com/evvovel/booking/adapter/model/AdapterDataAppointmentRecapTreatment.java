/*
 * Recap row for one treatment of an appointment; the Appointment is its value and the key is a
 * single constant.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.appointments.Appointment;

public class AdapterDataAppointmentRecapTreatment extends AdapterDataGenericElementWithValue<Appointment> {

    private static String mKey = "APPOINTMENT_RECAP_TREATMENT";

    public AdapterDataAppointmentRecapTreatment(Appointment value) {
        super(AdapterDataElementType.APPOINTMENT_RECAP_TREATMENT, mKey, value);
    }

}
