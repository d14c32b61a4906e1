/*
 * Map row for an appointment's venue, whose action opens a map at the venue's latitude and
 * longitude.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.Venue_;

public class AdapterDataAppointmentMap extends AdapterDataGenericElementWithValue<Venue_> {

    private static String mKey = "APPOINTMENT_MAP";

    public AdapterDataAppointmentMap(Venue_ value) {
        super(AdapterDataElementType.APPOINTMENT_MAP, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                // Reads the coordinates from the element passed in, not from a captured value, so
                // the action follows the element it is invoked with.
                AdapterDataAppointmentMap map = (AdapterDataAppointmentMap)value;
                data.openMap(map.getValue().getLatitude(),map.getValue().getLongitude());
                return null;
            }
        }, mKey, value);
    }

}
