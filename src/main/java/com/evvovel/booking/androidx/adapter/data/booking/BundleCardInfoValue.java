/*
 * Immutable holder of a description string, a click listener and a read-only LiveData<Boolean> for
 * the open state. Only the LiveData view is exposed, so any change to the state comes from the
 * holder of the mutable source.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import androidx.lifecycle.LiveData;

public class BundleCardInfoValue {
    private final String description;
    private final View.OnClickListener onClickListener;
    private final LiveData<Boolean> isOpen;

    public BundleCardInfoValue(String description, View.OnClickListener onClickListener, LiveData<Boolean> isOpen) {
        this.description = description;
        this.onClickListener = onClickListener;
        this.isOpen = isOpen;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Boolean> getIsOpen() {
        return isOpen;
    }

    public String getDescription() {
        return description;
    }
}
