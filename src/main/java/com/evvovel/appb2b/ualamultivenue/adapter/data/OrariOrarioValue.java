/*
 * Wraps one VenuesCallTimeTable so it can be passed as a single row's data; the value is fixed at
 * construction.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import com.evvovel.common.model.venues.VenuesCallTimeTable;

public class OrariOrarioValue {
    private final VenuesCallTimeTable timeTable;

    public OrariOrarioValue(VenuesCallTimeTable timeTable) {
        this.timeTable = timeTable;
    }

    public VenuesCallTimeTable getTimeTable() {
        return timeTable;
    }
}
