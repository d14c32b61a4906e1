package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.AppointmentsResult;

/**
 * Adapter row for an appointment search result; the element type used is the image variant of the
 * search appointment card.
 */
public class AdapterDataSearchAppointmentCard extends AdapterDataGenericElementWithValue<AppointmentsResult> {

    private static String mKey = "AdapterDataSearchAppointmentCard";

    /**
     * Constructor
     * All the fields are required
     * @param value a value.
     * @param action onclick action.
     */

    public AdapterDataSearchAppointmentCard(AppointmentsResult value,
                                            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        // Every instance shares the same static key, so the key alone does not tell two cards
        // apart.
        super(AdapterDataElementType.SEARCH_APPOINTMENT_CARD_IMAGE, action, mKey, value);
    }

}
