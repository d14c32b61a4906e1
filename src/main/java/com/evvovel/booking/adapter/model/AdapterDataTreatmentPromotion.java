/*
 * Carries a pair of strings for a treatment promotion as a TREATMENT_PROMOTION element, with a
 * fixed key and no action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.TwoValues;

public class AdapterDataTreatmentPromotion extends AdapterDataGenericElementWithValue<TwoValues<String, String>> {

    private static String mKey = "TREATMENT_PROMOTION";

    public AdapterDataTreatmentPromotion(TwoValues<String, String> value) {
        super(AdapterDataElementType.TREATMENT_PROMOTION, mKey, value);
    }
}
