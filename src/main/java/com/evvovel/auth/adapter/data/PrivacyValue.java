/*
 * Carries two separate click listeners, one returned by getTosClickListener and one by
 * getPrivacyClickListener, plus an observable visibility flag. All are kept as passed, and no
 * default is made when the flag holder is null.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class PrivacyValue {

    private final View.OnClickListener tosClickListener;
    private final View.OnClickListener privacyClickListener;
    private final MutableLiveData<Boolean> visible;

    public PrivacyValue(View.OnClickListener tosClickListener, View.OnClickListener privacyClickListener, MutableLiveData<Boolean> visible) {
        this.tosClickListener = tosClickListener;
        this.privacyClickListener = privacyClickListener;
        this.visible = visible;
    }

    public View.OnClickListener getTosClickListener() {
        return tosClickListener;
    }

    public View.OnClickListener getPrivacyClickListener() {
        return privacyClickListener;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

}
