/*
 * Wraps a string as a LISTING_OVERLAY_LOCATION element keyed "AdapterDataListingOverlayLocation",
 * with the caller's action and both flags false.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataListingOverlayLocation extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "AdapterDataListingOverlayLocation";

    public AdapterDataListingOverlayLocation(String data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.LISTING_OVERLAY_LOCATION, _action, mKey, data);
    }
}
