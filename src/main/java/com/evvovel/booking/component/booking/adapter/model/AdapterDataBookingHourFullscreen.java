/*
 * Same shape as AdapterDataBookingHour: one AvailabilityRequestResult and a selected flag fixed at
 * construction. It carries the COMPONENT_BOOKING_HOUR_FULLSCREEN type, which is how it is told
 * apart from the plain hour item.
 */
package com.evvovel.booking.component.booking.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;

public class AdapterDataBookingHourFullscreen extends AdapterDataGenericElementWithValue<AvailabilityRequestResult> {

    private boolean selected;

    public AdapterDataBookingHourFullscreen(AvailabilityRequestResult hour, boolean selected) {
        super(AdapterDataElementType.COMPONENT_BOOKING_HOUR_FULLSCREEN, "COMPONENT_BOOKING_HOUR_FULLSCREEN", hour);
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
