/*
 * Wraps TrackingData as a HISTORY_SEARCH_VENUE element, with or without an action supplied by the
 * caller.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataHistorySearchVenue extends AdapterDataGenericElementWithValue<TrackingData>{

    /**
     * Same key string as AdapterDataHistorySearch, so elements of the two classes differ only by
     * element type.
     */
    private static String mKey = "AdapterDataHistorySearch";

    public AdapterDataHistorySearchVenue(TrackingData data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.HISTORY_SEARCH_VENUE, _action, mKey, data);
    }

    public AdapterDataHistorySearchVenue(TrackingData data) {
        super(AdapterDataElementType.HISTORY_SEARCH_VENUE, mKey, data);
    }
}
