/*
 * Holds the observable text of a code input together with its visibility and focus flags. The
 * three MutableLiveData instances are shared by reference, and none gets a default, so a null
 * visible stays null.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class SmsCodeValue {

    private final MutableLiveData<String> value;
    private final MutableLiveData<Boolean> visible;
    private final MutableLiveData<Boolean> focusTrigger;

    public SmsCodeValue(MutableLiveData<String> value, MutableLiveData<Boolean> visible, MutableLiveData<Boolean> focusTrigger) {
        this.value = value;
        this.visible = visible;
        this.focusTrigger = focusTrigger;
    }

    public MutableLiveData<String> getValue() {
        return value;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public MutableLiveData<Boolean> getFocusTrigger() {
        return focusTrigger;
    }

}
