/*
 * Header row above the order detail list, carrying no data.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataFilterDetailOrderHeader extends AdapterDataGenericElement {
    public AdapterDataFilterDetailOrderHeader() {
        super(AdapterDataElementType.FILTER_DETAIL_HEADER_ORDER);
    }
}
