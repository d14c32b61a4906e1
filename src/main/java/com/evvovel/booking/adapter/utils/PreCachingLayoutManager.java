/*
 * Reads the screen height in pixels once at construction and returns it as the extra layout space
 * on every layout pass.
 */
package com.evvovel.booking.adapter.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that lays out one extra screen height of rows beyond the visible
 * ones, so rows are bound before they scroll in.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    private final int extraLayoutSpace;

    public PreCachingLayoutManager(Context context) {
        super(context);
        // On a screen 1920 pixels high, rows are laid out up to 1920 pixels beyond the visible
        // area. The final field keeps this value if the screen size changes later.
        extraLayoutSpace = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return extraLayoutSpace;
    }
}
