/*
 * Small title row on the venue detail screen whose value is its text. The click action is
 * optional, and the one-argument constructor omits it.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataVenueDetailLittleTitle extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "VENUE_DETAIL_LITTLE_TITLE";

    /**
     * Constructor
     * @param value string of a title
     * @param action onclick action
     */

    public AdapterDataVenueDetailLittleTitle(String value,
                                             InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.VENUE_DETAIL_LITTLE_TITLE, action, mKey, value);
    }

    /**
     * Passes null as the action, for titles that have no click handling of their own.
     */
    public AdapterDataVenueDetailLittleTitle(String value) {
        this(value, null);
    }
}
