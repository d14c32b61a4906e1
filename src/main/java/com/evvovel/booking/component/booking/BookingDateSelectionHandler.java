/*
 * Receives each date the user taps in the booking date list.
 */
package com.evvovel.booking.component.booking;

import java.util.Date;

public interface BookingDateSelectionHandler {
    void selectedDate(Date date);
}
