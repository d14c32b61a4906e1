/*
 * Both constructors only forward to the parent, one with a family name alongside the Typeface and
 * one with the Typeface alone, so all behaviour is the parent's.
 */
package com.evvovel.booking.utils;

import android.graphics.Typeface;

/**
 * Booking's name for the support library's span that draws text with a given Typeface.
 */
public class CustomTypefaceSpan extends it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan {

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family, type);
    }

    public CustomTypefaceSpan(Typeface type) {
        super(type);
    }
}
