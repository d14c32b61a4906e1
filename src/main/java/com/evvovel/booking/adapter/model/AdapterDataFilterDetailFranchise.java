/*
 * Detail row for one franchise choice, wrapping a value with a VenuesCallFranchise payload.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.venues.VenuesCallFranchise;

public class AdapterDataFilterDetailFranchise extends AbstractAdapterDataFilterDetail<VenuesCallFranchise> {
    /**
     * The same key is shared by all franchise detail rows.
     */
    private static String mKey = "AdapterDataFilterDetailFranchise";
    public AdapterDataFilterDetailFranchise(AdapterDataFilterDetailValue<VenuesCallFranchise> value) {
        super(AdapterDataElementType.FILTER_DETAIL_FRANCHISE, mKey, value);
    }
}
