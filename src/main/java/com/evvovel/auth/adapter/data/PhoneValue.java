/*
 * Holds the observable state of a phone input: the number text, a separate prefix text, a Status
 * of NONE, OK or KO, and flags for visibility, focus and enter. Each MutableLiveData is stored by
 * reference and shared with the code that built the instance. Unlike EditTextValue, no default
 * holder is created, so a null visible stays null.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class PhoneValue {

    /**
     * A separate type from EditTextValue.Status even though the constants match, so values of the
     * two are not interchangeable.
     */
    public enum Status {
        NONE, OK, KO
    }

    private final MutableLiveData<String> value;
    private final MutableLiveData<String> value_prefix;
    private final MutableLiveData<Status> status;
    private final MutableLiveData<Boolean> visible;
    private final MutableLiveData<Boolean> focusTrigger;
    private final MutableLiveData<Boolean> enterTrigger;

    public PhoneValue(MutableLiveData<String> value, MutableLiveData<String> value_prefix, MutableLiveData<Status> status, MutableLiveData<Boolean> visible, MutableLiveData<Boolean> focusTrigger, MutableLiveData<Boolean> enterTrigger) {
        this.value = value;
        this.value_prefix = value_prefix;
        this.status = status;
        this.visible = visible;
        this.focusTrigger = focusTrigger;
        this.enterTrigger = enterTrigger;
    }

    /**
     * Passes null for enterTrigger, so getEnterTrigger returns null for instances built this way.
     */
    public PhoneValue(MutableLiveData<String> value, MutableLiveData<String> value_prefix, MutableLiveData<Status> status, MutableLiveData<Boolean> visible, MutableLiveData<Boolean> focusTrigger){
        this(value, value_prefix, status, visible, focusTrigger, null);
    }


    public MutableLiveData<Boolean> getEnterTrigger() {
        return enterTrigger;
    }

    public MutableLiveData<String> getValue() {
        return value;
    }

    public MutableLiveData<String> getValue_prefix() {
        return value_prefix;
    }

    public MutableLiveData<Status> getStatus() {
        return status;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public MutableLiveData<Boolean> getFocusTrigger() {
        return focusTrigger;
    }

}
