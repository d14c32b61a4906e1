/*
 * Holds a string as a yellow keyword element, with an optional action and a key written inline.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataYellowKeyword extends AdapterDataGenericElementWithValue<String> {

    public AdapterDataYellowKeyword(String value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.YELLOW_KEYWORD, action, "AdapterDataYellowKeyword", value);
    }

    /**
     * Builds the keyword with no action.
     */
    public AdapterDataYellowKeyword(String value) {
        this(value, null);
    }
}
