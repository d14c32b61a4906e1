/*
 * Describes one selectable entry: a label, a click listener, an Integer id and a LiveData<Integer>
 * selection. Because selection is typed as LiveData rather than MutableLiveData, a holder of this
 * object can observe it but cannot set it through this type.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import androidx.lifecycle.LiveData;

public class SelectionValue {

    private final String text;
    private final View.OnClickListener onClickListener;
    private final LiveData<Integer> selection;
    private final Integer id;

    public String getText() {
        return text;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public LiveData<Integer> getSelection() {
        return selection;
    }

    public Integer getId() {
        return id;
    }

    public SelectionValue(String text, View.OnClickListener onClickListener, LiveData<Integer> selection, Integer id) {
        this.text = text;
        this.onClickListener = onClickListener;
        this.selection = selection;
        this.id = id;
    }
}
