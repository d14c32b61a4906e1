/*
 * Pairs a fixed title string with one observable Boolean holder shared by reference with the
 * creator; no initial value is set here.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class SignupNewTos2Value {

    private final String title;
    private final MutableLiveData<Boolean> value;

    public SignupNewTos2Value(String title, MutableLiveData<Boolean> value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public MutableLiveData<Boolean> getValue() {
        return value;
    }

}
