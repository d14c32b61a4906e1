/*
 * Filter row for zone, holding a string value and a click action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataFilterZone extends AbstractAdapterDataFilter {
    /**
     * All zone filter rows share this key.
     */
    private static String mKey = "AdapterDataFilterZone";
    public AdapterDataFilterZone(String value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.FILTER_ZONE, action, mKey, value);
    }
}
