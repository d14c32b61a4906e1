/*
 * Holds one IDValue, a read-only LiveData of the selected IDValue, and a click listener. The
 * selection cannot be changed through this type; it changes only through whoever owns the
 * MutableLiveData behind selected.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvovel.auth.model.support.IDValue;

public class ChipValue {

    private final IDValue value;
    private final LiveData<IDValue> selected;
    private final View.OnClickListener onClickListener;

    public ChipValue(IDValue value, LiveData<IDValue> selected, View.OnClickListener onClickListener) {
        this.value = value;
        this.selected = selected;
        this.onClickListener = onClickListener;
    }

    public IDValue getValue() {
        return value;
    }

    public LiveData<IDValue> getSelected() {
        return selected;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
