/*
 * Footer for an appointment with no booking actions; its one action calls the venue's phone
 * number.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.Venue_;

public class AdapterDataAppointmentFooterNoAction extends AdapterDataGenericElementWithValue<Venue_> {

    private static String mKey = "AdapterDataAppointmentFooterNoAction";

    public AdapterDataAppointmentFooterNoAction(Venue_ value) {
        super(AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
                // The cast assumes the action is invoked with this footer.
                handler.call(((AdapterDataAppointmentFooterNoAction) genericElement).getValue().getPhone());
                return null;
            }
        }, mKey, value);
    }

}
