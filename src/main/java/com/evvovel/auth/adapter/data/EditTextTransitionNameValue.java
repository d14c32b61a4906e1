/*
 * Groups three strings, for a title, an edit text and a separator, into one immutable value.
 * EditTextTransitionReturnValue has the same three slots but types them as View.
 */
package com.evvovel.auth.adapter.data;

public class EditTextTransitionNameValue {
    
    private final String title;
    private final String editText;
    private final String separator;

    public String getTitle() {
        return title;
    }

    public String getEditText() {
        return editText;
    }

    public String getSeparator() {
        return separator;
    }

    public EditTextTransitionNameValue(String title, String editText, String separator) {
        this.title = title;
        this.editText = editText;
        this.separator = separator;
    }
}
