package com.evvovel.auth.adapter.data;

import android.view.View;

import com.evvovel.common.model.points.PointsTransactionsResult;

/**
 * Pairs a points transaction result with one click listener. Both are stored as passed, and
 * neither is checked for null.
 */
public class HappyBoxInfoValue {

    private final PointsTransactionsResult pointsTransactionsResult;
    private final View.OnClickListener onClickListener;
    /**
     * Constructor of the class
     * @param pointsTransactionsResult
     * @param onClickListener
     */
    public HappyBoxInfoValue(PointsTransactionsResult pointsTransactionsResult, View.OnClickListener onClickListener) {
        this.pointsTransactionsResult = pointsTransactionsResult;
        this.onClickListener = onClickListener;
    }

    /**
     * Method that return the model of the Happybox transaction
     * @return PointsTransactionsResult
     */
    public PointsTransactionsResult getPointsTransactionsResult() {
        return pointsTransactionsResult;
    }

    /**
     * Method that return the onClickListener
     * @return View.OnClickListener
     */
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

}
