/*
 * Holds the recap and call click listeners for one footer binding. Unlike the cancel footer it has
 * no cancel or edit action, and neither listener is checked for null.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

public class AppointmentFooterNoActionPastValue {

    private final View.OnClickListener recapClickListener;
    private final View.OnClickListener callClickListener;

    public AppointmentFooterNoActionPastValue(View.OnClickListener recapClickListener,
                                              View.OnClickListener callClickListener) {
        this.recapClickListener = recapClickListener;
        this.callClickListener = callClickListener;
    }

    public View.OnClickListener getRecapClickListener() {
        return recapClickListener;
    }

    public View.OnClickListener getCallClickListener() {
        return callClickListener;
    }
}
