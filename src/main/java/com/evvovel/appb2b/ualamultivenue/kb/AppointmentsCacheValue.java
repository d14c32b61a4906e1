/*
 * Pairs an appointment result list with a venue id. Both are set once in the constructor and only
 * read afterwards, and the list reference is stored as given, not copied.
 */
package com.evvovel.appb2b.ualamultivenue.kb;

import com.evvovel.common.model.appointments.AppointmentsResult;

import java.util.List;

public class AppointmentsCacheValue {

    private final List<AppointmentsResult> lastAppointments;
    private final String venueId;

    public AppointmentsCacheValue(List<AppointmentsResult> lastAppointments, String venueId) {
        this.lastAppointments = lastAppointments;
        this.venueId = venueId;
    }

    public List<AppointmentsResult> getLastAppointments() {
        return lastAppointments;
    }

    public String getVenueId() {
        return venueId;
    }
}
