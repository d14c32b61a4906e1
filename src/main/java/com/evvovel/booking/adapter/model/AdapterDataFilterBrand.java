/*
 * Filter row for brand, holding a string value and a click action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataFilterBrand extends AbstractAdapterDataFilter {
    /**
     * Every instance shares this one key, so the key tells rows of this class apart only from rows
     * of other classes.
     */
    private static String mKey = "AdapterDataFilterBrand";
    public AdapterDataFilterBrand(String value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.FILTER_BRAND, action, mKey, value);
    }
}
