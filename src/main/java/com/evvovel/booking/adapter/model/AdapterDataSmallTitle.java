/*
 * Small title element whose value is the title string, registered under the SMALL_TITLE type and a
 * fixed key.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataSmallTitle extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "AdapterDataSmallTitle";

    /**
     * Constructor
     * @param value a title.
     */

    public AdapterDataSmallTitle(String value) {
        super(AdapterDataElementType.SMALL_TITLE, mKey, value);
    }
}
