/*
 * Header row above the zone detail list, carrying no data.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataFilterDetailZoneHeader extends AdapterDataGenericElement {
    public AdapterDataFilterDetailZoneHeader() {
        super(AdapterDataElementType.FILTER_DETAIL_HEADER_ZONE);
    }
}
