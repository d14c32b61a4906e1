/*
 * A valueless PROFILATION_POPUP_STEP2 element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataProfilationPopupStep2 extends AdapterDataGenericElement {

    public AdapterDataProfilationPopupStep2() {
        super(AdapterDataElementType.PROFILATION_POPUP_STEP2);
    }
}
