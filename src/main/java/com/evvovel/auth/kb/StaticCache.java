/*
 * Resolves three color resources once into int fields of a lazily created singleton. The first
 * Context passed to getInstance decides the values, and callers afterwards read plain fields.
 */
package com.evvovel.auth.kb;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evvovel.auth.R;

public class StaticCache {
    private static StaticCache sInstance;

    /**
     * Later calls ignore ctx and return the existing instance, so the colors are never
     * re-resolved.
     */
    public static StaticCache getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new StaticCache(ctx);
        }

        return sInstance;
    }

    //colors
    public final int uala_green_wallet;
    public final int uala_green_wallet_text;
    public final int uala_happybox_info;

    private StaticCache(Context context) {
        uala_green_wallet = ContextCompat.getColor(context, R.color.uala_green_wallet);
        uala_green_wallet_text = ContextCompat.getColor(context, R.color.uala_green_wallet_text);
        uala_happybox_info = ContextCompat.getColor(context, R.color.uala_happybox_info);
    }
}
