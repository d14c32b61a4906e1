/*
 * Finds a cached area by its id. It also passes three appointment look-ups straight to the booking
 * module's DataManager, so those follow that class's rules, including on empty or null lists.
 */
package com.evvovel.common.utils;

import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.availableAreas.AvailableAreasCallResult;

import java.util.List;

/**
 * Look-ups over cached lists for the shell and account screens. The appointment ones are those of
 * the booking DataManager.
 */
public class DataManager {

    /**
     * Returns the first area whose id equals areaId, or null when areaId is null or none matches.
     */
    public static AvailableAreasCallResult getAreaWithId(Integer areaId, List<AvailableAreasCallResult> areas) {
        // A null id or list returns null without looping; an empty list falls through to null.
        if (areaId != null && areas != null) {
            for (AvailableAreasCallResult area : areas) {
                // Uses equals rather than ==, so Integer ids outside the small cached range still
                // match. An area whose id is null never matches.
                if (areaId.equals(area.getId())) {
                    return area;
                }
            }
        }
        return null;
    }

    public static AppointmentsResult getFirstValidAppointmentResult(List<AppointmentsResult> list) {
        return com.evvovel.booking.data.DataManager.getFirstValidAppointmentResult(list);
    }

    public static AppointmentsResult getClosestValidAppointmentResult(List<AppointmentsResult> list) {
        return com.evvovel.booking.data.DataManager.getClosestValidAppointmentResult(list);
    }

    public static int daysTillAppointmentResult(AppointmentsResult item) {
        return com.evvovel.booking.data.DataManager.daysTillAppointmentResult(item);
    }
}
