/*
 * Segment event properties carrying an error flag under "error" and its kind under "type".
 */
package com.evvovel.common.analytics;

import com.segment.analytics.Properties;

public class AnalyticsError extends Properties {

    public AnalyticsError(boolean error, String type) {
        put("error", error);
        put("type", type);
    }
}
