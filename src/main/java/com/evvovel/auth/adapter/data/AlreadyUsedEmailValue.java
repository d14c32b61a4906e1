/*
 * Holds a login click listener and a shared visibility flag. Any holder of the same
 * MutableLiveData can show or hide the bound element by setting that flag.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class AlreadyUsedEmailValue {

    private final View.OnClickListener loginClickListener;
    private final MutableLiveData<Boolean> visible;

    public AlreadyUsedEmailValue(View.OnClickListener loginClickListener,
                                 MutableLiveData<Boolean> visible) {
        this.loginClickListener = loginClickListener;
        this.visible = visible;
    }

    public View.OnClickListener getLoginClickListener() {
        return loginClickListener;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }
}
