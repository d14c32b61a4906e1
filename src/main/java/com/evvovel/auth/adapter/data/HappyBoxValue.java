package com.evvovel.auth.adapter.data;

import android.view.View;

import com.evvovel.common.model.points.PointsTransactionsResult;

/**
 * Holds a points transaction result with two click listeners. The storico listener is optional, so
 * it may be null.
 */
public class HappyBoxValue {

    private final PointsTransactionsResult pointsTransactionsResult;
    private final View.OnClickListener openUrlOnClickListener;
    private final View.OnClickListener storicoOnClickListener;

    /**
     * Constructor of the class
     * @param pointsTransactionsResult
     * @param openUrlOnClickListener
     * @param storicoOnClickListener
     */
    public HappyBoxValue(PointsTransactionsResult pointsTransactionsResult, View.OnClickListener openUrlOnClickListener, View.OnClickListener storicoOnClickListener) {
        this.pointsTransactionsResult = pointsTransactionsResult;
        this.openUrlOnClickListener = openUrlOnClickListener;
        this.storicoOnClickListener = storicoOnClickListener;
    }

    /**
     * Constructor of the class
     * @param pointsTransactionsResult
     * @param openUrlOnClickListener
     */
    public HappyBoxValue(PointsTransactionsResult pointsTransactionsResult, View.OnClickListener openUrlOnClickListener) {
        // Leaves the storico listener null, so getStoricoOnClickListener returns null for
        // instances built this way.
        this(pointsTransactionsResult, openUrlOnClickListener, null);
    }

    /**
     * Method that returns the model response of Happy box transaction
     * @return PointsTransactionsResult
     */
    public PointsTransactionsResult getPointsTransactionsResult() {
        return pointsTransactionsResult;
    }

    /**
     * Method that return the OnClickListener for opening the Url
     * @return View.OnClickListener
     */
    public View.OnClickListener getOpenUrlOnClickListener() {
        return openUrlOnClickListener;
    }

    /**
     * Method that returns the OnClickListener for the History
     * @return View.OnClickListener
     */
    public View.OnClickListener getStoricoOnClickListener() {
        return storicoOnClickListener;
    }

}
