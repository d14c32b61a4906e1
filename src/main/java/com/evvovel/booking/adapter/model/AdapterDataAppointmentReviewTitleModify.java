/*
 * A list element of type APPOINTMENT_REVIEW_TITLE_MODIFY that carries an AppointmentsResult under
 * a fixed key, along with an action that takes an action handler and an element; both the action
 * and the value go unchanged to the parent constructor.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.AppointmentsResult;

public class AdapterDataAppointmentReviewTitleModify extends AdapterDataGenericElementWithValue<AppointmentsResult> {

    public AdapterDataAppointmentReviewTitleModify(AppointmentsResult value,
                                                   InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.APPOINTMENT_REVIEW_TITLE_MODIFY, action,
                "AdapterDataAppointmentReviewTitleModify", value);
    }
}
