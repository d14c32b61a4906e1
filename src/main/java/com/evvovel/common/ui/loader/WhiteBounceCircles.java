/*
 * Makes a white variant of the shared loader by applying a colour filter right after each parent
 * constructor has finished.
 */
package com.evvovel.common.ui.loader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

/**
 * The loader tinted white, for dark buttons (as the booking WhiteBounceCircles).
 */
public class WhiteBounceCircles extends BounceCircles {

    public WhiteBounceCircles(final Context context) {
        super(context);
        // init follows super in every constructor, so loaders inflated from XML and loaders built
        // in code are tinted alike.
        init();
    }

    public WhiteBounceCircles(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhiteBounceCircles(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Tints the inherited loader image white over its own alpha, so transparent pixels stay clear.
     */
    private void init() {
        newLoaderImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }
}
