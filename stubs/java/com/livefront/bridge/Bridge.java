// Stand-in for livefront Bridge: keeps each saved state in memory under an id, so only the id travels in the Bundle.
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Bridge {

    private static final String KEY_UUID = "com.livefront.bridge.uuid";
    private static final Map<String, Bundle> STATES = new HashMap<>();
    private static SavedStateHandler handler;

    public static void initialize(Context context, SavedStateHandler savedStateHandler) {
        handler = savedStateHandler;
    }

    public static void saveInstanceState(Object target, Bundle state) {
        Bundle saved = new Bundle();
        handler.saveInstanceState(target, saved);
        String uuid = UUID.randomUUID().toString();
        STATES.put(uuid, saved);
        state.putString(KEY_UUID, uuid);
    }

    /** A null state (first creation) or one saved before this process started restores nothing. */
    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        Bundle saved = STATES.remove(state.getString(KEY_UUID));
        if (saved != null) {
            handler.restoreInstanceState(target, saved);
        }
    }
}
