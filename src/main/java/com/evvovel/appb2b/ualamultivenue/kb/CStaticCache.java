/*
 * Resolves a fixed set of app colours and one drawable from resources once, then shares them
 * through a lazily created singleton. Callers read plain final fields instead of looking resources
 * up each time.
 */
package com.evvovel.appb2b.ualamultivenue.kb;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evvovel.appb2b.ualamultivenue.R;

public class CStaticCache {

    private static CStaticCache sInstance = null;

    /**
     * Only the context from the first call is used; later calls return the same instance whatever
     * context they pass, so the values never change for the rest of the process.
     */
    public static CStaticCache getInstance(Context context) {
        if (sInstance == null)
            sInstance = new CStaticCache(context);
        return sInstance;
    }

    public final int white;
    public final int black;
    public final int darkGrey;
    public final int grey;
    public final int tabbarTextColor;
    public final int tabbarTextColorSelected;
    public final Drawable goldBordered;

    private CStaticCache(Context context) {
        white = ContextCompat.getColor(context, R.color.white);
        black = ContextCompat.getColor(context, R.color.black);
        darkGrey = ContextCompat.getColor(context, R.color.darkGrey);
        grey = ContextCompat.getColor(context, R.color.grey);
        tabbarTextColor = ContextCompat.getColor(context, R.color.tabbar_text_color);
        tabbarTextColorSelected = ContextCompat.getColor(context, R.color.tabbar_text_color_selected);
        goldBordered = ContextCompat.getDrawable(context, R.drawable.gold_bordered);
    }
}
