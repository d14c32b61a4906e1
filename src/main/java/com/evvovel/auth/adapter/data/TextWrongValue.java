/*
 * Pairs a fixed title with a shared observable Boolean holder; the holder is stored by reference,
 * without a null check.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class TextWrongValue {

    private final String title;
    private final MutableLiveData<Boolean> value;

    public TextWrongValue(String title, MutableLiveData<Boolean> value) {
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
