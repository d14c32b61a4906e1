/*
 * Pairs the data of one input field, an EditTextValue, with an optional click callback that
 * reports an EditTextTransitionReturnValue and with an EditTextTransitionNameValue. All three are
 * kept in final fields as given and read back through getters.
 */
package com.evvovel.auth.adapter.data;

import it.matteocorradin.tsupportlibrary.adapter.utils.OnClickListenerWithValue;

public class EditTextTransitionValue {

    private final EditTextValue editTextValue;
    private final OnClickListenerWithValue<EditTextTransitionReturnValue> clickListener;
    private final EditTextTransitionNameValue transitionNameValue;

    public EditTextTransitionValue(EditTextValue editTextValue, OnClickListenerWithValue<EditTextTransitionReturnValue> clickListener, EditTextTransitionNameValue transitionNameValue) {
        this.editTextValue = editTextValue;
        this.clickListener = clickListener;
        this.transitionNameValue = transitionNameValue;
    }

    /**
     * Leaves the click listener null, so a consumer of getClickListener must check for null before
     * calling it.
     */
    public EditTextTransitionValue(EditTextValue editTextValue, EditTextTransitionNameValue transitionNameValue) {
        this(editTextValue, null, transitionNameValue);
    }

    public EditTextValue getEditTextValue() {
        return editTextValue;
    }

    public OnClickListenerWithValue<EditTextTransitionReturnValue> getClickListener() {
        return clickListener;
    }

    public EditTextTransitionNameValue getTransitionNameValue() {
        return transitionNameValue;
    }
}
