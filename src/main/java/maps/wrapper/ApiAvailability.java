/*
 * Wraps the Huawei and Google service checks, turning each library's status code into a boolean
 * for the given Context.
 */
package maps.wrapper;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

public class ApiAvailability {

    public static boolean isHuaweiAvailable(Context context) {
        // True only when the returned status code equals zero; any other code counts as
        // unavailable.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }

    public static boolean isGoogleAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS;
    }
}
