/*
 * A button element of type BUTTON_YELLOW_2 that carries a String value and an action, under one
 * fixed key shared by every instance.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataButtonYellow2 extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "BUTTON_YELLOW_2";

    public AdapterDataButtonYellow2(String value, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.BUTTON_YELLOW_2, action, mKey, value);
    }
}
