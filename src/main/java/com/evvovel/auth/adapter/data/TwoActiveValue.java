/*
 * Holds two independent observable Boolean holders, returned by getValue1 and getValue2; nothing
 * here ties one value to the other.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class TwoActiveValue {

    private final MutableLiveData<Boolean> value1;
    private final MutableLiveData<Boolean> value2;

    public TwoActiveValue(MutableLiveData<Boolean> value1, MutableLiveData<Boolean> value2) {
        this.value1 = value1;
        this.value2 = value2;
    }

    public MutableLiveData<Boolean> getValue1() {
        return value1;
    }

    public MutableLiveData<Boolean> getValue2() {
        return value2;
    }
}
