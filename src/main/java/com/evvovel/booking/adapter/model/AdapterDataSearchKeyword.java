package com.evvovel.booking.adapter.model;

import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.utils.InvokeTwoData;

import java.util.List;

/**
 * Keyword row whose value is a list of treatments; per the contract it may be empty but not null.
 */
public class AdapterDataSearchKeyword extends AdapterDataGenericElementWithValue<List<TreatmentsCallResult>> {

    /**
     * Constructor
     * All the fields are required
     * @param value a value (or an empty list).
     * @param action onclick action.
     */

    public AdapterDataSearchKeyword(List<TreatmentsCallResult> value,
                                    InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        // The key is a fixed literal, so every keyword row has the same key.
        super(AdapterDataElementType.SEARCH_KEYWORD, action, "AdapterDataSearchKeyword", value);
    }
}
