/*
 * Pairs a click listener with a read-only LiveData<Boolean> open state. This reference offers only
 * observation, so changes come from the holder of the mutable source.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import androidx.lifecycle.LiveData;

public class VipCardInfoValue {
    private final View.OnClickListener onClickListener;
    private final LiveData<Boolean> isOpen;

    public VipCardInfoValue(View.OnClickListener onClickListener, LiveData<Boolean> isOpen) {
        this.onClickListener = onClickListener;
        this.isOpen = isOpen;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Boolean> getIsOpen() {
        return isOpen;
    }
}
