/*
 * Pairs an observable Boolean holder with a click listener. The holder is shared by reference, so
 * updates made by its owner reach any observer bound through getValue.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class WrongGiftCardCodeData {

    private final MutableLiveData<Boolean> value;
    private final View.OnClickListener onClickListener;

    public WrongGiftCardCodeData(MutableLiveData<Boolean> value, View.OnClickListener onClickListener) {
        this.value = value;
        this.onClickListener = onClickListener;
    }

    public MutableLiveData<Boolean> getValue() {
        return value;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
