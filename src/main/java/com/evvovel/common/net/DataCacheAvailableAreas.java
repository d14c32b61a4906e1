/*
 * Available-areas list paired with the epoch-millisecond time it was stored, as written to JSON by
 * APIClientManager.
 */
package com.evvovel.common.net;

import com.evvovel.common.model.availableAreas.AvailableAreasCallResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataCacheAvailableAreas {
    private final List<AvailableAreasCallResult> availableAreasCallResult;

    private final long timestamp;

    public DataCacheAvailableAreas(List<AvailableAreasCallResult> availableAreasCallResult, long timestamp) {
        this.availableAreasCallResult = availableAreasCallResult;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * True once more than a day has passed: an entry stored at T turns old when now exceeds T +
     * 86,400,000 ms, and at exactly that instant it still counts as fresh.
     */
    public boolean isOld() {
        return getTimestamp() + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis();
    }


    public List<AvailableAreasCallResult> getAvailableAreasCallResult() {
        return availableAreasCallResult;
    }
}
