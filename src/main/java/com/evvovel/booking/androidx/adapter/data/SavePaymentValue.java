/*
 * Holds a click listener and two observable flags, one for selection and one for visibility, all
 * stored as given. Both flags are exposed as read-only LiveData, so only the owner of their
 * mutable source can toggle them.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

public class SavePaymentValue {
    private final View.OnClickListener onClickListener;
    private final LiveData<Boolean> selected;
    private final LiveData<Boolean> visible;

    public SavePaymentValue(View.OnClickListener onClickListener, LiveData<Boolean> selected,LiveData<Boolean> visible) {
        this.onClickListener = onClickListener;
        this.selected = selected;
        this.visible = visible;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Boolean> getSelected() {
        return selected;
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }
}
