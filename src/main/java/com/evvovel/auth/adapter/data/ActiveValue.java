/*
 * Wraps a single shared MutableLiveData flag. The constructor's active argument is stored as
 * value.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class ActiveValue {

    private final MutableLiveData<Boolean> value;


    public ActiveValue(MutableLiveData<Boolean> active) {
        this.value = active;
    }

    public MutableLiveData<Boolean> getValue() {
        return value;
    }
}
