/*
 * Footer for an appointment that can be cancelled, holding the venue as V1 and the appointment
 * result as V2. The superclass gets two actions: one opens the recap for the appointment, the
 * other calls the venue's phone. A third action, which deletes the booking by its token, lives in
 * a field and is reached only through getCancelAction.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.appointments.Venue_;

public class AdapterDataAppointmentFooterCancel extends AdapterDataGenericElementWithValue<TwoValues<Venue_,AppointmentsResult>> {

    private static final String mKey = "AdapterDataAppointmentFooterCancel";

    /**
     * This action is not passed to the superclass, so the view must fetch it with the getter and
     * invoke it itself.
     */
    private InvokeTwoData<Void,AdapterDataActionHandler,AdapterDataGenericElement> cancelAction = new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
        @Override
        public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
            // The booking token comes from the appointment result in V2.
            handler.deleteBooking(((AdapterDataAppointmentFooterCancel)genericElement).getValue().getV2().getBookingToken());
            return null;
        }
    };

    public AdapterDataAppointmentFooterCancel(TwoValues<Venue_, AppointmentsResult> value) {
        super(AdapterDataElementType.APPOINTMENT_FOOTER_CANCEL, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
                // The recap gets the appointment result, not the venue.
                handler.recap(((AdapterDataAppointmentFooterCancel)genericElement).getValue().getV2());
                return null;
            }
        },
        new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
                // The phone number comes from the venue in V1.
                handler.call(((AdapterDataAppointmentFooterCancel)genericElement).getValue().getV1().getPhone());
                return null;
            }
        }, mKey, value);
    }

    /**
     * Returns the same instance for every call on this element.
     */
    public InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> getCancelAction() {
        return cancelAction;
    }
}
