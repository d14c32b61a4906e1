// Stand-in for the Flutter embedding (io.flutter), no engine: a plain fragment in place of the Flutter view. Back presses go to its engine's "flutter/navigation" channel as "popRoute", as the real one sends them.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

public class FlutterFragment extends Fragment {

    private FlutterEngine flutterEngine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // As in the real fragment, a cached engine named in the arguments comes first.
        String cachedEngineId = getArguments() == null ? null : getArguments().getString("cached_engine_id");
        if (cachedEngineId == null) {
            flutterEngine = provideFlutterEngine(context);
        } else {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("No FlutterEngine cached as " + cachedEngineId);
            }
        }
    }

    /** The engine to show; null lets the fragment do without one. */
    public FlutterEngine provideFlutterEngine(Context context) {
        // No engine is made here, where the real fragment creates its own engine when this returns
        // null.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void onBackPressed() {
        if (flutterEngine != null) {
            new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutter/navigation").invokeMethod("popRoute", null);
        }
    }

    /**
     * These four do nothing, where the real fragment passes each on to its engine.
     */
    public void onPostResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }
}
