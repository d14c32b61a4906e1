/*
 * Immutable pair of a label and a View.OnClickListener fixed at construction. The listener is
 * handed out as is, so every caller shares the same instance.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

/**
 * Label and click listener of a button row.
 */
public class ButtonValue {

    private final String title;
    private final View.OnClickListener onClickListener;

    public ButtonValue(String title, View.OnClickListener onClickListener) {
        this.title = title;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
