/*
 * Sets up the shared app-wide services in one call at startup: font settings from config, Bridge
 * state saving backed by Icepick, orientation tracking, the analytics backends using the keys in
 * config, and the static network config read through NetKb.
 */
package com.evvovel.common;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.evvovel.common.analytics.HiAnalyticsInstanceInterface;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.kb.Config;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.OrientationKb;
import com.evvovel.common.net.NetConfig;
import com.evvovel.common.net.NetKb;

import icepick.Icepick;

public class UALACommon {

    /**
     * config is dereferenced for the analytics keys, so it must be non-null; passing null for
     * either analytics instance leaves that backend off.
     */
    public static void initialize(Application application, Context context, Config config, NetConfig netConfig, HiAnalyticsInstanceInterface mHiAnalyticsInstance, FirebaseAnalytics mFirebaseAnalytics) {

        //FONTKB
        FontKb.getInstance().initialize(config);
        //BRIDGE STATUS
        Bridge.initialize(context, new SavedStateHandler() {
            @Override
            public void saveInstanceState(Object target, Bundle state) {
                // Bridge calls these two hooks, and Icepick writes or reads the target's saved
                // fields in the given Bundle.
                Icepick.saveInstanceState(target, state);
            }

            @Override
            public void restoreInstanceState(Object target, Bundle state) {
                Icepick.restoreInstanceState(target, state);
            }
        });
        //ORIENTATION
        OrientationKb.getInstance().initialize(context);
        //ANALYTICS
        UalaAnalytics.initialize(
                application,
                context,
                config.SegmentWriteKey,
                config.SegmentUrl,
                config.YandexApiKey, mHiAnalyticsInstance, mFirebaseAnalytics
        );
        //NET
        NetKb.CONFIG = netConfig;
    }
}
