/*
 * Header row element that holds no value of its own, only the HEADER element type and the caller's
 * click action passed to the superclass.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataSearchHeader extends AdapterDataGenericElement {

    /**
     * Constructor.
     * @param action onclick action.
     */
    public AdapterDataSearchHeader(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.HEADER, action);
    }

}
