/*
 * Carries only a call click listener, so a binding built from it exposes a single action.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

public class AppointmentFooterNoActionValue {

    private final View.OnClickListener callClickListener;

    public AppointmentFooterNoActionValue(View.OnClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    public View.OnClickListener getCallClickListener() {
        return callClickListener;
    }
}
