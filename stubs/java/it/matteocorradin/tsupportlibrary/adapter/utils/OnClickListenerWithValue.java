// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.utils;

import android.view.View;

/**
 * A click listener that carries a value, set by whoever attaches it and read back in onClick.
 */
public abstract class OnClickListenerWithValue<T> implements View.OnClickListener {

    private T value;

    public OnClickListenerWithValue() {
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
