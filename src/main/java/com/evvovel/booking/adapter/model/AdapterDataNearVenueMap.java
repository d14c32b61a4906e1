/*
 * Wraps a VenuesCallResult as a MAP element under the key "MAP", together with the action supplied
 * by the caller.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.venues.VenuesCallResult;

public class AdapterDataNearVenueMap extends AdapterDataGenericElementWithValue<VenuesCallResult> {

    private static String mKey = "MAP";

    public AdapterDataNearVenueMap(VenuesCallResult data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.MAP, _action, mKey, data);
    }
}
