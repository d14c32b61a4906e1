/*
 * Wraps one PointsTransaction as a HAPPY_BOX_ITEM element keyed "AdapterDataHappyBoxItem", with no
 * action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.net.RESTClient.model.result.PointsTransaction;

public class AdapterDataHappyBoxItem extends AdapterDataGenericElementWithValue<PointsTransaction> {

    public AdapterDataHappyBoxItem(PointsTransaction data) {
        super(AdapterDataElementType.HAPPY_BOX_ITEM, "AdapterDataHappyBoxItem", data);
    }
}
