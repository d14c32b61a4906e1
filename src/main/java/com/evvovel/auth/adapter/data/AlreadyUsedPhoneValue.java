/*
 * Bundles a login listener and a contattaci listener with a writable visibility flag and a
 * PhoneError stream. Only visibility is exposed as MutableLiveData. The error is typed as
 * LiveData, so code using this value can observe errors but cannot post them through this type.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvovel.auth.net.model.error.PhoneError;

public class AlreadyUsedPhoneValue {


    /**
     * Unlike the visible flag's contents, the two listeners are fixed at construction and cannot
     * be replaced later.
     */
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener contattaciClickListener;
    private final MutableLiveData<Boolean> visible;
    private final LiveData<PhoneError> error;

    public AlreadyUsedPhoneValue(View.OnClickListener loginClickListener, View.OnClickListener contattaciClickListener, MutableLiveData<Boolean> visible, LiveData<PhoneError> error) {
        this.loginClickListener = loginClickListener;
        this.contattaciClickListener = contattaciClickListener;
        this.visible = visible;
        this.error = error;
    }

    public View.OnClickListener getLoginClickListener() {
        return loginClickListener;
    }

    public View.OnClickListener getContattaciClickListener() {
        return contattaciClickListener;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public LiveData<PhoneError> getError() {
        return error;
    }
}
