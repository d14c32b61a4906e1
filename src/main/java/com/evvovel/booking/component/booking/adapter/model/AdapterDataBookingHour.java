/*
 * Adapter item for a plain hour row that wraps one AvailabilityRequestResult with a selected flag.
 * The flag is set only in the constructor, so changing the selection means building a new item.
 */
package com.evvovel.booking.component.booking.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;

public class AdapterDataBookingHour extends AdapterDataGenericElementWithValue<AvailabilityRequestResult> {

    private boolean selected;

    public AdapterDataBookingHour(AvailabilityRequestResult hour, boolean selected) {
        super(AdapterDataElementType.COMPONENT_BOOKING_HOUR, "COMPONENT_BOOKING_HOUR", hour);
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
