/*
 * Header row above the brand detail list, carrying no data.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataFilterDetailBrandHeader extends AdapterDataGenericElement {
    public AdapterDataFilterDetailBrandHeader() {
        super(AdapterDataElementType.FILTER_DETAIL_HEADER_BRAND);
    }
}
