/*
 * Holds a consent title, two shared boolean flags named value and active, and a click listener.
 * Both flags are MutableLiveData objects supplied by the caller, so bound views and their owner
 * observe and change the same objects.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public class ConsentValue {

    private final String title;
    /**
     * The constructor takes value before active, and both have the same type. Swapping the two
     * arguments exchanges the flags without any compile error.
     */
    private final MutableLiveData<Boolean> value;
    private final MutableLiveData<Boolean> active;
    private final View.OnClickListener onClickListener;

    public ConsentValue(String title,
                        MutableLiveData<Boolean> value,
                        MutableLiveData<Boolean> active,
                        View.OnClickListener onClickListener) {
        this.title = title;
        this.value = value;
        this.active = active;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public MutableLiveData<Boolean> getActive() {
        return active;
    }

    public MutableLiveData<Boolean> getValue() {
        return value;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
