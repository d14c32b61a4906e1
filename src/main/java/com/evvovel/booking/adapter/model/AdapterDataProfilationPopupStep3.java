/*
 * A valueless PROFILATION_POPUP_STEP3 element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataProfilationPopupStep3 extends AdapterDataGenericElement {

    public AdapterDataProfilationPopupStep3() {
        super(AdapterDataElementType.PROFILATION_POPUP_STEP3);
    }
}
