/*
 * Wraps a PointsTransactionsResult as a HAPPY_BOX_POINTS element keyed
 * "AdapterDataHappyBoxPoints", with no action attached.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.net.RESTClient.model.result.PointsTransactionsResult;

public class AdapterDataHappyBoxPoints extends AdapterDataGenericElementWithValue<PointsTransactionsResult> {

    public AdapterDataHappyBoxPoints(PointsTransactionsResult data) {
        super(AdapterDataElementType.HAPPY_BOX_POINTS, "AdapterDataHappyBoxPoints", data);
    }
}
