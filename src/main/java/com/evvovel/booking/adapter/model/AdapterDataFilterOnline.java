/*
 * Filter row holding a Boolean online flag and a click action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

/**
 * It extends the valued element directly with a Boolean, not the string-based filter base.
 */
public class AdapterDataFilterOnline extends AdapterDataGenericElementWithValue<Boolean> {
    private static String mKey = "AdapterDataFilterOnline";
    public AdapterDataFilterOnline(Boolean value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.FILTER_ONLINE, action, mKey, value);
    }
}
