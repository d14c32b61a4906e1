/*
 * A valueless PROFILATION_POPUP_STEP1 element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataProfilationPopupStep1 extends AdapterDataGenericElement {

    public AdapterDataProfilationPopupStep1() {
        super(AdapterDataElementType.PROFILATION_POPUP_STEP1);
    }
}
