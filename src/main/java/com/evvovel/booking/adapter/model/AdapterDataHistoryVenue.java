/*
 * Wraps TrackingData as a HISTORY_VENUE element keyed "AdapterDataHistoryVenue"; the one-argument
 * constructor attaches no action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataHistoryVenue extends AdapterDataGenericElementWithValue<TrackingData> {

    /**
     * Static key shared by both constructors.
     */
    private static String mKey = "AdapterDataHistoryVenue";

    public AdapterDataHistoryVenue(TrackingData data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.HISTORY_VENUE, _action, mKey, data);
    }

    public AdapterDataHistoryVenue(TrackingData data) {
        super(AdapterDataElementType.HISTORY_VENUE, mKey, data);
    }
}
