/*
 * Declares only the one-argument constructor, and constructors are not inherited, so this view can
 * be created from code but not inflated from XML.
 */
package com.evvovel.booking.utils;

import android.content.Context;

/**
 * Tag label with the rounded grey border of ReviewCornerFontTextView.
 */
public class CornerFontTextView extends ReviewCornerFontTextView {

    public CornerFontTextView(Context context) {
        super(context);
    }
}
