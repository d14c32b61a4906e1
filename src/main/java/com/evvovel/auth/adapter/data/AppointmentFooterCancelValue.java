/*
 * Holds the cancel, call and edit click listeners for one footer binding. The constructor takes
 * them as cancel, call, edit, while the getters list edit first. Positional arguments must follow
 * the constructor's order.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

public class AppointmentFooterCancelValue {

    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener callClickListener;

    /**
     * Stored as given. If null is passed, no default listener replaces it.
     */
    private final View.OnClickListener editClickListener;

    public AppointmentFooterCancelValue(View.OnClickListener cancelClickListener,
                                        View.OnClickListener callClickListener,
                                        View.OnClickListener editClickListener) {
        this.cancelClickListener = cancelClickListener;
        this.callClickListener = callClickListener;
        this.editClickListener = editClickListener;
    }

    public View.OnClickListener getEditClickListener() {
        return editClickListener;
    }

    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public View.OnClickListener getCallClickListener() {
        return callClickListener;
    }
}
