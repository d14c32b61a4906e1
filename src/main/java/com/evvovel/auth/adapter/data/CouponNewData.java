/*
 * Pairs a text with a click listener. Both are final and stored as passed.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

public class CouponNewData {

    private final String text;
    private final View.OnClickListener onClickListener;

    public CouponNewData(String text, View.OnClickListener onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getText() {
        return text;
    }
}
