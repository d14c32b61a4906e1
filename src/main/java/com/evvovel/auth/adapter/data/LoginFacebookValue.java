/*
 * Holds a click listener and two MutableLiveData<Boolean> holders, stored by reference so the
 * creator and the consumer share them. No defaults are set, so any of the three may be null if
 * passed null.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class LoginFacebookValue {

    private final View.OnClickListener clickListener;
    private final MutableLiveData<Boolean> mutableLiveData;
    private final MutableLiveData<Boolean> visibility;

    public LoginFacebookValue(View.OnClickListener clickListener, MutableLiveData<Boolean> mutableLiveData, MutableLiveData<Boolean> visibility) {
        this.clickListener = clickListener;
        this.mutableLiveData = mutableLiveData;
        this.visibility = visibility;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public MutableLiveData<Boolean> getMutableLiveData() {
        return mutableLiveData;
    }

    public MutableLiveData<Boolean> getVisibility() {
        return visibility;
    }

}
