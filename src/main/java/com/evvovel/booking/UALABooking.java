/*
 * Static setup point: initialize stores the style and the custom-currency-symbol flag in shared
 * static fields, then starts a Flutter engine with the given context.
 */
package com.evvovel.booking;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvovel.booking.androidx.fragment.ecommerce.support.SDKPrivate;
import com.evvovel.common.kb.style.UALAStyle;

public class UALABooking {

    public static UALAStyle style;
    public static FirebaseAnalytics firebaseAnalytics;
    public static boolean isCustom;

    public static void initialize(UALAStyle ualaStyle, boolean isCustomCurrencySymbol, Context context) {
        style = ualaStyle;
        isCustom = isCustomCurrencySymbol;

        SDKPrivate.initFlutterEngine(context);
    }

}
