/*
 * Wraps a string as a LANGUAGE element keyed "AdapterDataLanguage", with no action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataLanguage extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "AdapterDataLanguage";

    public AdapterDataLanguage(String data) {
        super(AdapterDataElementType.LANGUAGE, mKey, data);
    }
}
