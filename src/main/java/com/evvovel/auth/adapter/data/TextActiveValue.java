/*
 * Pairs a title with an observable Boolean and an optional click listener, all stored as given.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class TextActiveValue {

    private final String title;
    private final MutableLiveData<Boolean> value;
    private final View.OnClickListener onClickListener;

    public TextActiveValue(String title, MutableLiveData<Boolean> value, View.OnClickListener onClickListener) {
        this.title = title;
        this.value = value;
        this.onClickListener = onClickListener;
    }

    /**
     * Leaves the click listener null, so consumers must check getOnClickListener before use.
     */
    public TextActiveValue(String title, MutableLiveData<Boolean> value) {
        this(title, value, null);
    }

    public String getTitle() {
        return title;
    }

    public MutableLiveData<Boolean> getValue() {
        return value;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

}
