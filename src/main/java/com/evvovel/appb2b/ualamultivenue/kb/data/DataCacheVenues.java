/*
 * Wraps a venue-group result with the millisecond time it was saved, so readers can tell a stale
 * copy.
 */
package com.evvovel.appb2b.ualamultivenue.kb.data;

import java.util.concurrent.TimeUnit;

public class DataCacheVenues {

    private final VenueGroupCallResult venuesCallResult;
    private final long timestamp;

    public DataCacheVenues(VenueGroupCallResult venuesCallResult, long timestamp) {
        this.venuesCallResult = venuesCallResult;
        this.timestamp = timestamp;
    }

    public VenueGroupCallResult getVenuesCallResult() {
        return venuesCallResult;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Old once more than a day has passed: saved at T, it is still fresh at T + 86,400,000 ms and
     * old one millisecond later.
     */
    public boolean isOld() {
        return getTimestamp() + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis();
    }
}
