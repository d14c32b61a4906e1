/*
 * Holds a string as a venue info title element, with an optional action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataVenueInfoTitle extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "VENUE_INFO_TITLE";

    public AdapterDataVenueInfoTitle(String value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.VENUE_INFO_TITLE, action, mKey, value);
    }

    /**
     * Builds a title with no action; the null is passed to the parent constructor.
     */
    public AdapterDataVenueInfoTitle(String value) {
        this(value, null);
    }
}
