/*
 * Detail row for one brand choice, wrapping a value with a VenuesCallBrand payload.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.venues.VenuesCallBrand;

public class AdapterDataFilterDetailBrand extends AbstractAdapterDataFilterDetail<VenuesCallBrand> {

    /**
     * Every brand detail row is given this same key.
     */
    private static String mKey = "AdapterDataFilterDetailBrand";

    public AdapterDataFilterDetailBrand(AdapterDataFilterDetailValue<VenuesCallBrand> value) {
        super(AdapterDataElementType.FILTER_DETAIL_BRAND, mKey, value);
    }
}
