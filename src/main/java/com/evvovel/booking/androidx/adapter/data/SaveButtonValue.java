/*
 * Couples a click listener with an observable visibility flag, both stored as given. Unlike
 * EditTextValue, a null visibility holder is kept as null and is not replaced by one set to true.
 */
package com.evvovel.booking.androidx.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

public class SaveButtonValue {

    private final View.OnClickListener onClickListener;
    private final LiveData<Boolean> visible;

    public SaveButtonValue(View.OnClickListener onClickListener, LiveData<Boolean> visible) {
        this.onClickListener = onClickListener;
        this.visible = visible;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }
}
