/*
 * Footer for an appointment that can be rebooked, holding the venue as V1 and the appointment
 * result as V2. The superclass gets two actions, recap and phoning the venue, as in the other
 * footers. A third action for rebooking is kept in a field and exposed through getRebookAction, so
 * the view has to invoke it directly.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.appointments.Venue_;

public class AdapterDataAppointmentFooterRebook extends AdapterDataGenericElementWithValue<TwoValues<Venue_,AppointmentsResult>> {

    private static final String mKey = "AdapterDataAppointmentFooterRebook";

    /**
     * Not handed to the superclass; reached only through getRebookAction.
     */
    private InvokeTwoData<Void,AdapterDataActionHandler, AdapterDataGenericElement> rebookAction = new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
        @Override
        public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
            // Rebooking works from the appointment result in V2, the same object the recap action
            // uses.
            handler.rebook(((AdapterDataAppointmentFooterRebook)genericElement).getValue().getV2());
            return null;
        }
    };

    public AdapterDataAppointmentFooterRebook(TwoValues<Venue_, AppointmentsResult> value) {
        super(AdapterDataElementType.APPOINTMENT_FOOTER_REBOOK,
                new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                    @Override
                    public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
                        // First action passed to the superclass opens the recap for V2.
                        handler.recap(((AdapterDataAppointmentFooterRebook)genericElement).getValue().getV2());
                        return null;
                    }
                },
                new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                    @Override
                    public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
                        // Second action dials the phone number stored on the venue in V1.
                        handler.call(((AdapterDataAppointmentFooterRebook)genericElement).getValue().getV1().getPhone());
                        return null;
                    }
                },
                mKey,
                value);
    }

    /**
     * Each call returns the field's single instance.
     */
    public InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> getRebookAction() {
        return rebookAction;
    }
}
