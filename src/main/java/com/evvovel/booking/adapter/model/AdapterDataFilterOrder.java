/*
 * Filter row for sort order, holding a string value and a click action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataFilterOrder extends AbstractAdapterDataFilter {
    /**
     * All order filter rows share this key.
     */
    private static String mKey = "AdapterDataFilterOrder";
    public AdapterDataFilterOrder(String value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.FILTER_ORDER, action, mKey, value);
    }
}
