package com.evvovel.booking.adapter.model;

import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.utils.InvokeTwoData;

/**
 * Adapter row for a treatment search result.
 */
public class AdapterDataSearchItemTreatment extends AdapterDataGenericElementWithValue<TreatmentsCallResult> {

    private static String mKey = "SEARCH_ITEM_TREATMENT";

    /**
     * Constructor
     * All the fields are required
     * @param value a value.
     * @param action onclick action.
     */

    public AdapterDataSearchItemTreatment(TreatmentsCallResult value,
                                          InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        // All treatment rows share one static key, so the key does not identify a single
        // treatment.
        super(AdapterDataElementType.SEARCH_ITEM_TREATMENT, action, mKey, value);
    }
}
