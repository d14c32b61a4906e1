/*
 * Footer for a past appointment without rebooking, holding the venue as V1 and the appointment
 * result as V2. It passes the superclass two actions: the first opens the recap and the second
 * phones the venue. Unlike the cancel and rebook footers, it keeps no extra action field.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.appointments.Venue_;

public class AdapterDataAppointmentFooterNoActionPast extends AdapterDataGenericElementWithValue<TwoValues<Venue_,AppointmentsResult>> {

    private static final String mKey = "AdapterDataAppointmentFooterNoActionPast";

    public AdapterDataAppointmentFooterNoActionPast(TwoValues<Venue_, AppointmentsResult> value) {
        super(  AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION_PAST,
                new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                    @Override
                    public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
                        // Recap uses V2, the appointment result.
                        handler.recap(((AdapterDataAppointmentFooterNoActionPast)genericElement).getValue().getV2());
                        return null;
                    }
                },
                new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                    @Override
                    public Void call(AdapterDataActionHandler handler, AdapterDataGenericElement genericElement) {
                        // Phone number is read from V1, the venue.
                        handler.call(((AdapterDataAppointmentFooterNoActionPast)genericElement).getValue().getV1().getPhone());
                        return null;
                    }
                },
                mKey, value);
    }

}
