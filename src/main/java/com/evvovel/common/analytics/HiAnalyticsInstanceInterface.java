/*
 * Backend to which UalaAnalytics forwards events with Bundle parameters, string profile values and
 * the user id.
 */
package com.evvovel.common.analytics;

import android.os.Bundle;

public interface HiAnalyticsInstanceInterface {

    void onEvent(String eventName, Bundle parameter);

    void setUserProfile(String key, String value);

    void setUserId(String id);
}
