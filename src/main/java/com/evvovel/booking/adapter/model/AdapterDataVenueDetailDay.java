/*
 * Holds one TimeTable entry as a venue-detail day row, with isToday stored alongside it. The
 * withPadding flag picks the padded element type. The two-argument constructor passes withPadding
 * as false.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.singlevenue.TimeTable;

public class AdapterDataVenueDetailDay extends AdapterDataGenericElementWithValue<TimeTable> {

    private static String mKey = "VENUE_DETAIL_DAY";

    private final boolean isToday;

    public AdapterDataVenueDetailDay(TimeTable value, boolean isToday, boolean withPadding) {
        super(withPadding ? AdapterDataElementType.VENUE_DETAIL_DAY_PADDING : AdapterDataElementType.VENUE_DETAIL_DAY, mKey, value);
        this.isToday = isToday;
    }
    public AdapterDataVenueDetailDay(TimeTable value, boolean isToday) {
        this(value, isToday, false);
    }
}
