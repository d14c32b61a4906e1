/*
 * Keeps the most recently loaded appointments in one process-wide static slot.
 */
package com.evvovel.appb2b.ualamultivenue.kb;

public class AppointmentsCache {

    public static AppointmentsCacheValue lastAppointments;
}
