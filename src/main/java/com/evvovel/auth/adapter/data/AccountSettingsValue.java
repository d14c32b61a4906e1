/*
 * Pairs a shared boolean LiveData with a click listener and stores both as given. The creator and
 * any bound view therefore observe and change the same flag.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class AccountSettingsValue {

    private final MutableLiveData<Boolean> value;
    private final View.OnClickListener clickListener;

    public AccountSettingsValue(MutableLiveData<Boolean> value,
                                View.OnClickListener clickListener) {
        this.value = value;
        this.clickListener = clickListener;
    }

    public MutableLiveData<Boolean> getValue() {
        return value;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
