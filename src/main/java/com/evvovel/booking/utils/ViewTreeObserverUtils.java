/*
 * Ties a pre-draw listener's registration to the view's attach state, through an attach-state
 * listener added to the view.
 */
package com.evvovel.booking.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewTreeObserverUtils {

    /**
     * Adds the listener to the window's observer while the view is attached and removes it when
     * the view is detached, so a page that is left does not keep it running on every frame.
     */
    public static void addOnPreDrawListenerWhileAttached(View view, final ViewTreeObserver.OnPreDrawListener listener) {
        // If the view is already attached when this is called, the listener is only added at the
        // next attach. The attach-state listener itself stays on the view.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnPreDrawListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnPreDrawListener(listener);
            }
        });
    }
}
