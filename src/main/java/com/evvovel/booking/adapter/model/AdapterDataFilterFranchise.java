/*
 * Filter row for franchise, holding a string value and a click action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataFilterFranchise extends AbstractAdapterDataFilter {
    /**
     * All franchise filter rows share this key.
     */
    private static String mKey = "AdapterDataFilterFranchise";
    public AdapterDataFilterFranchise(String value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.FILTER_FRANCHISE, action, mKey, value);
    }
}
