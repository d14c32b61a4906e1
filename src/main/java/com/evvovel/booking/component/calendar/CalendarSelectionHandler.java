/*
 * Callback through which the calendar reports a tapped date.
 */
package com.evvovel.booking.component.calendar;

import java.util.Date;

public interface CalendarSelectionHandler {

    void calendarSelectedDate(Date d);
}
