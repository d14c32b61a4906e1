/*
 * Carries a treatment description string as a TREATMENT_DESCRIPTION element with a fixed key and
 * no click action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataTreatmentDescription extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "TREATMENT_DESCRIPTION";

    /**
     * Constructor
     * @param value description
     */
    public AdapterDataTreatmentDescription(String value) {
        super(AdapterDataElementType.TREATMENT_DESCRIPTION, mKey, value);
    }
}
