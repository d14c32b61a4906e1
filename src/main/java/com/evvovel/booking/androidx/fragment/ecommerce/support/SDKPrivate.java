/*
 * Creates, starts and caches one Flutter engine per process. On the first call, initFlutterEngine
 * builds the engine, runs the default Dart entry point and stores the engine in FlutterEngineCache
 * under ENGINE_ID, so it can be found by that key.
 */
package com.evvovel.booking.androidx.fragment.ecommerce.support;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Holds the one Flutter engine of the shop, shared by every MyFlutterFragment so Dart state
 * survives when a fragment is recreated. Both the app start (WelcomeActivity) and
 * UALABooking.initialize call initFlutterEngine; only the first call creates the engine.
 */
public class SDKPrivate {

    /**
     * The id OverlayMyFlutterFragment passes as cached_engine_id.
     */
    public static final String ENGINE_ID = "my_engine";

    /**
     * Null until the first initFlutterEngine call; later calls see it set and do nothing.
     */
    public static FlutterEngine flutterEngine;

    /**
     * Give it the application context, which the engine keeps for the life of the process.
     */
    public static void initFlutterEngine(Context context) {
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
            // Dart starts running here, before any fragment attaches to the engine, so its state
            // already exists when the first screen shows it.
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            // Caching under ENGINE_ID lets a fragment reuse this engine instead of building its
            // own.
            FlutterEngineCache.getInstance().put(ENGINE_ID, flutterEngine);
        }
    }
}
