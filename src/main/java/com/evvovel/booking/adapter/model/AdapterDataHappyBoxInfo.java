/*
 * Wraps a PointsTransactionsResult as a HAPPY_BOX_INFO element keyed "AdapterDataHappyBoxInfo",
 * with the caller's action and both flags false.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.net.RESTClient.model.result.PointsTransactionsResult;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataHappyBoxInfo extends AdapterDataGenericElementWithValue<PointsTransactionsResult> {

    public AdapterDataHappyBoxInfo(PointsTransactionsResult data, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action) {
        super(AdapterDataElementType.HAPPY_BOX_INFO, _action, "AdapterDataHappyBoxInfo", data);
    }
}
