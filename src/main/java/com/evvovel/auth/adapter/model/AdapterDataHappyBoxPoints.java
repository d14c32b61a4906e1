/*
 * Wraps a whole PointsTransactionsResult as one list element typed by HAPPY_BOX_POINTS, in
 * contrast to the per-transaction item element.
 */
package com.evvovel.auth.adapter.model;

import com.evvovel.auth.adapter.UalaAuthADET;
import com.evvovel.common.model.points.PointsTransactionsResult;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHappyBoxPoints extends AdapterDataGenericElementWithValue<PointsTransactionsResult> {
    public AdapterDataHappyBoxPoints(PointsTransactionsResult data) {
        // The result object becomes the value under the type from addADET.
        super(AdapterDataElementClass.addADET(UalaAuthADET.HAPPY_BOX_POINTS.getAdet()), data);
    }
}
