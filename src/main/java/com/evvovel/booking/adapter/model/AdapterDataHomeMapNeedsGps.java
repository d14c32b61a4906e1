/*
 * A valueless MAP_NEEDS_GPS element holding only its type and the action supplied by the caller.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataHomeMapNeedsGps extends AdapterDataGenericElement {

    public AdapterDataHomeMapNeedsGps(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.MAP_NEEDS_GPS, _action);
    }
}
