/*
 * Header row above the franchise detail list, carrying no data.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataFilterDetailFranchiseHeader extends AdapterDataGenericElement {
    public AdapterDataFilterDetailFranchiseHeader() {
        super(AdapterDataElementType.FILTER_DETAIL_HEADER_FRANCHISE);
    }
}
