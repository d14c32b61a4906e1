/*
 * Wraps one TimeTable entry with a flag saying whether it is today. The caller supplies the flag;
 * it is not computed here.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import com.evvovel.common.model.singlevenue.TimeTable;

public class VenueDetailDay {
    private final TimeTable value;
    private final boolean isToday;

    public VenueDetailDay(TimeTable value, boolean isToday) {
        this.value = value;
        this.isToday = isToday;
    }

    public TimeTable getValue() {
        return value;
    }

    public boolean isToday() {
        return isToday;
    }
}
