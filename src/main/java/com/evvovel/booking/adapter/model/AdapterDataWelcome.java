/*
 * Holds welcome text as an element of type WELCOME with no action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataWelcome extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "PADDING";

    public AdapterDataWelcome(String text) {

        super(AdapterDataElementType.WELCOME, mKey, text);
    }
}
