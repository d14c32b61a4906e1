// Stand-in for Huawei Mobile Services (com.huawei.hms), not available on this device: always reports the services missing.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** Any code but 0 (SUCCESS) means unavailable; 1 is the "service missing" code. */
    private static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
