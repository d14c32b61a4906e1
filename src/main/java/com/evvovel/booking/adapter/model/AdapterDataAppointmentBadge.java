/*
 * Row showing an appointment count badge; every instance uses the same constant key.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAppointmentBadge extends AdapterDataGenericElementWithValue<Integer> {

    private static final String mkey = "APPOINTMENT_BADGE";

    public AdapterDataAppointmentBadge(Integer value) {
        super(AdapterDataElementType.APPOINTMENT_BADGE, mkey, value);
    }

}
