/*
 * Wraps a string as a PRODUCT element under the key "PRODUCT", with no action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataProduct extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "PRODUCT";

    public AdapterDataProduct(String data) {
        super(AdapterDataElementType.PRODUCT, mKey, data);
    }
}
