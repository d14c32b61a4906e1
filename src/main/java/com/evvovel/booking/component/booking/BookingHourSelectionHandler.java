/*
 * Callback that a booking hour component calls with the hour the user tapped.
 */
package com.evvovel.booking.component.booking;

import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;

public interface BookingHourSelectionHandler {
    void selectedHour(AvailabilityRequestResult hour);
}
