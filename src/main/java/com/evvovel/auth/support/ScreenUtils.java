/*
 * Keeps the display metrics object of the context's resources from construction and returns its
 * height in pixels on each call.
 */
package com.evvovel.auth.support;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen the context shows on, in pixels.
 */
public class ScreenUtils {

    private final DisplayMetrics displayMetrics;

    public ScreenUtils(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public int getHeight() {
        return displayMetrics.heightPixels;
    }
}
