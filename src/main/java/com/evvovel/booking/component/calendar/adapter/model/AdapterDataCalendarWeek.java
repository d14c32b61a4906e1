/*
 * Adapter element for one calendar week row, carrying the Week as its value plus two dates, today
 * and the selected one, which are read back through getters.
 */
package com.evvovel.booking.component.calendar.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.booking.component.utils.Week;

import java.util.Date;

public class AdapterDataCalendarWeek extends AdapterDataGenericElementWithValue<Week> {

    /**
     * Both dates are stored as given, without copying, and are null if the caller passes null.
     */
    private Date mToday;
    private Date mSelected;

    public AdapterDataCalendarWeek(Week week, Date today, Date selected) {
        super(AdapterDataElementType.COMPONENT_CALENDAR_WEEK, "COMPONENT_CALENDAR_WEEK", week);
        mToday = today;
        mSelected = selected;
    }

    public Date getToday() {
        return mToday;
    }

    public Date getSelected() {
        return mSelected;
    }
}
