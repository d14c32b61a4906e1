/*
 * Wraps a header string as an adapter element tagged COMPONENT_CALENDAR_HEADER, passing the type,
 * its name and the value to the generic base.
 */
package com.evvovel.booking.component.calendar.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataCalendarHeader extends AdapterDataGenericElementWithValue<String> {

    public AdapterDataCalendarHeader(final String value) {
        super(AdapterDataElementType.COMPONENT_CALENDAR_HEADER, "COMPONENT_CALENDAR_HEADER", value);
    }
}
