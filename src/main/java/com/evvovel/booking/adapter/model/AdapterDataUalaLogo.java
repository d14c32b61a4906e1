/*
 * Logo element built from its element type alone, with no value or action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataUalaLogo extends AdapterDataGenericElement {

    /**
     * Constructor.
     */
    public AdapterDataUalaLogo() {
        super(AdapterDataElementType.UALA_LOGO);
    }

}
