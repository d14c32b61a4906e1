/*
 * Wraps a text string as a HOME_TEXT element under the key "HOME_TEXT", with no action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataHomeText extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "HOME_TEXT";

    public AdapterDataHomeText(    String _text) {
        super(AdapterDataElementType.HOME_TEXT, mKey, _text);
    }
}
