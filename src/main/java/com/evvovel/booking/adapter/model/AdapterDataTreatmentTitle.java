/*
 * Carries a treatment title string as a TREATMENT_TITLE element under a fixed key, without any
 * click action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataTreatmentTitle extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "TREATMENT_TITLE";

    /**
     * Constructor
     * @param value title
     */
    public AdapterDataTreatmentTitle(String value) {
        super(AdapterDataElementType.TREATMENT_TITLE, mKey, value);
    }
}
