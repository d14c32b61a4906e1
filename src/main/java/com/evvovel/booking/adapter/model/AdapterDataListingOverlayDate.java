/*
 * Wraps a java.util.Date as a LISTING_OVERLAY_DATE element keyed "AdapterDataListingOverlayDate",
 * with the caller's action and default flags.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

import java.util.Date;

public class AdapterDataListingOverlayDate extends AdapterDataGenericElementWithValue<Date> {

    private static String mKey = "AdapterDataListingOverlayDate";

    public AdapterDataListingOverlayDate(Date data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.LISTING_OVERLAY_DATE, _action, mKey, data);
    }
}
