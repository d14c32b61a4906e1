/*
 * Holds an appointment result, start and end time strings, and a paid flag. The three-argument
 * constructor calls the full one with paid set to false.
 */
package com.evvovel.auth.adapter.data;

import com.evvovel.common.model.appointments.AppointmentsResult;

public class AppointmentDateValue {

    private final AppointmentsResult appointmentResult;
    /**
     * Kept as plain strings. Nothing here parses them or checks that the start comes before the
     * end.
     */
    private final String timeStart;
    private final String timeEnd;
    /**
     * False when the shorter constructor is used; true only when passed explicitly.
     */
    private final boolean paid;

    public AppointmentDateValue(AppointmentsResult appointmentResult, String timeStart, String timeEnd, boolean paid) {
        this.appointmentResult = appointmentResult;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.paid = paid;
    }

    public AppointmentDateValue(AppointmentsResult appointmentResult, String timeStart, String timeEnd) {
        this(appointmentResult, timeStart, timeEnd, false);
    }

    public AppointmentsResult getAppointmentResult() {
        return appointmentResult;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public boolean isPaid() {
        return paid;
    }
}
