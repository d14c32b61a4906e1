/*
 * Wraps TrackingData as a HISTORY_SEARCH element keyed "AdapterDataHistorySearch", either with the
 * caller's action or, in the one-argument form, with none.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataHistorySearch extends AdapterDataGenericElementWithValue<TrackingData>{

    /**
     * Key passed by both constructors; AdapterDataHistorySearchVenue uses the same string.
     */
    private static String mKey = "AdapterDataHistorySearch";

    public AdapterDataHistorySearch(TrackingData data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.HISTORY_SEARCH, _action, mKey, data);
    }

    public AdapterDataHistorySearch(TrackingData data) {
        super(AdapterDataElementType.HISTORY_SEARCH, mKey, data);
    }
}
