/*
 * A valueless HERE_LOCATION element that carries only its type and the action supplied by the
 * caller.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataHereLocation extends AdapterDataGenericElement {
    public AdapterDataHereLocation(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.HERE_LOCATION, _action);
    }
}
