/*
 * Detail row for one sort order choice, wrapping a FilterData.Order payload.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.data.FilterData;

public class AdapterDataFilterDetailOrder extends AbstractAdapterDataFilterDetail<FilterData.Order> {
    /**
     * All order detail rows share this key.
     */
    private static String mKey = "AdapterDataFilterDetailOrder";
    public AdapterDataFilterDetailOrder(AdapterDataFilterDetailValue<FilterData.Order> value) {
        super(AdapterDataElementType.FILTER_DETAIL_ORDER, mKey, value);
    }
}
