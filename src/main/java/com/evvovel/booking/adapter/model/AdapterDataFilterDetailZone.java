/*
 * Detail row for one zone choice, wrapping a VenuesCallZone payload.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.venues.VenuesCallZone;

public class AdapterDataFilterDetailZone extends AbstractAdapterDataFilterDetail<VenuesCallZone> {
    /**
     * All zone detail rows share this key.
     */
    private static String mKey = "AdapterDataFilterDetailZone";
    public AdapterDataFilterDetailZone(AdapterDataFilterDetailValue<VenuesCallZone> value) {
        super(AdapterDataElementType.FILTER_DETAIL_ZONE, mKey, value);
    }
}
