/*
 * Adapter item wrapping a Week with a today date, a selected date and a list of open-day flags,
 * which a week row reads when it is bound. The placeholder flag picks the element type, while the
 * name string stays the same for both.
 */
package com.evvovel.booking.component.booking.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.booking.component.utils.Week;

import java.util.Date;
import java.util.List;

public class AdapterDataBookingDateWeek extends AdapterDataGenericElementWithValue<Week> {

    private Date mToday;
    private Date mSelected;
    private final List<Boolean> openDays;

    public AdapterDataBookingDateWeek(Week value, Date today, Date selected, List<Boolean> openDays) {
        // Defaults placeHolder to false, giving a regular week row instead of padding.
        this(value, today, selected, openDays, false);
    }

    public AdapterDataBookingDateWeek(Week value, Date today, Date selected, List<Boolean> openDays, boolean placeHolder) {
        super(placeHolder ? AdapterDataElementType.COMPONENT_BOOKING_DATE_WEEK_PADDING : AdapterDataElementType.COMPONENT_BOOKING_DATE_WEEK, "COMPONENT_BOOKING_DATE_WEEK", value);
        mToday = today;
        mSelected = selected;
        // The list is kept by reference, not copied, so later changes by the caller show through
        // getOpenDays.
        this.openDays = openDays;
    }

    public Date getToday() {
        return mToday;
    }

    public Date getSelected() {
        return mSelected;
    }

    public List<Boolean> getOpenDays() {
        return openDays;
    }
}
