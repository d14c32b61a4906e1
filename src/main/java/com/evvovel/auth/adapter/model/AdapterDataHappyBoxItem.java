/*
 * Wraps a single PointsTransaction as a list element typed by HAPPY_BOX_ITEM, so each transaction
 * can appear as its own row.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.common.model.points.PointsTransaction;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHappyBoxItem extends AdapterDataGenericElementWithValue<PointsTransaction> {
    public AdapterDataHappyBoxItem(PointsTransaction data) {
        // The transaction is handed to the base class as the value.
        super(AdapterDataElementClass.addADET(UalaAuthADET.HAPPY_BOX_ITEM.getAdet()), data);
    }
}
