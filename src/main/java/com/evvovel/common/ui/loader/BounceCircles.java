/*
 * Subclasses the booking module's BounceCircles with no added behaviour, so layouts of the shared
 * modules can name it from this package. Every constructor passes straight to the parent.
 */
package com.evvovel.common.ui.loader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared modules' loader: the booking BounceCircles (a frame animation shown only while it
 * runs) under the name the common, auth and shell layouts use.
 */
public class BounceCircles extends com.evvovel.booking.component.BounceCircles {

    public BounceCircles(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceCircles(final Context context) {
        super(context);
    }

    public BounceCircles(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }
}
