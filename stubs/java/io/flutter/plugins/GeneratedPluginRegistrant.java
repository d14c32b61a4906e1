// Stand-in for the Flutter embedding (io.flutter), no engine: the Flutter module's plugin list, which has no plugins here.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
