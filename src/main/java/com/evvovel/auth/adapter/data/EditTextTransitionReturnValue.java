/*
 * Groups three View references, for the title, the edit text and the separator, into one immutable
 * holder. It mirrors EditTextTransitionNameValue but holds the views themselves instead of
 * strings.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

public class EditTextTransitionReturnValue {

    private final View title;
    private final View editText;
    private final View separator;

    public View getTitle() {
        return title;
    }

    public View getEditText() {
        return editText;
    }

    public View getSeparator() {
        return separator;
    }

    public EditTextTransitionReturnValue(View title, View editText, View separator) {
        this.title = title;
        this.editText = editText;
        this.separator = separator;
    }
}
