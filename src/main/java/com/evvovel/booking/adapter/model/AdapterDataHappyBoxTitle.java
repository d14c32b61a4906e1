/*
 * A valueless HAPPY_BOX_TITLE element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataHappyBoxTitle extends AdapterDataGenericElement {

    public AdapterDataHappyBoxTitle() {
        super(AdapterDataElementType.HAPPY_BOX_TITLE);
    }
}
