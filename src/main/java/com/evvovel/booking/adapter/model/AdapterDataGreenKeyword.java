/*
 * Wraps a TreatmentsCallResult as a GREEN_KEYWORD element under the key "AdapterDataGreenKeyword";
 * the one-argument constructor supplies its own action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataGreenKeyword extends AdapterDataGenericElementWithValue<TreatmentsCallResult> {

    public AdapterDataGreenKeyword(TreatmentsCallResult data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.GREEN_KEYWORD, _action, "AdapterDataGreenKeyword", data);
    }

    public AdapterDataGreenKeyword(TreatmentsCallResult data) {
        // The default action casts caller to this class and hands its current value, read at call
        // time, to selectKeyword; any other element type throws ClassCastException.
        this(data, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement caller) {
                data.selectKeyword(((AdapterDataGreenKeyword)caller).getValue());
                return null;
            }
        });

    }
}
