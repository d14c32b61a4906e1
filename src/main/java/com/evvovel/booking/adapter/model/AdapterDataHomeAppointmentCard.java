/*
 * Wraps an AppointmentsResult as a home appointment card, and the constructor used decides the
 * element type. An action on its own gives HOME_APPOINTMENT_CARD_MAP. No action, or an action plus
 * the boolean argument, gives HOME_APPOINTMENT_CARD_IMAGE.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.AppointmentsResult;

public class AdapterDataHomeAppointmentCard extends AdapterDataGenericElementWithValue<AppointmentsResult> {

    private static String mKey = "AdapterDataHomeAppointmentCard";

    public AdapterDataHomeAppointmentCard(AppointmentsResult data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.HOME_APPOINTMENT_CARD_MAP, _action, mKey, data);
    }

    public AdapterDataHomeAppointmentCard(AppointmentsResult data) {
        // Passes an explicit null action, so this image card has no action.
        super(AdapterDataElementType.HOME_APPOINTMENT_CARD_IMAGE, null, mKey, data);
    }

    public AdapterDataHomeAppointmentCard(AppointmentsResult data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action, boolean image) {
        super(AdapterDataElementType.HOME_APPOINTMENT_CARD_IMAGE, _action, mKey, data);
    }
}
