/*
 * Holds the rebook, recap and share click listeners, taken in that constructor order and stored
 * unchanged. All three share one type, so passing them in another order still compiles but makes
 * each getter return the wrong action.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

public class AppointmentFooterRebookValue {

    /**
     * May be null; nothing here checks.
     */
    private final View.OnClickListener rebookClickListener;
    private final View.OnClickListener recapClickListener;
    private final View.OnClickListener shareClickListener;


    public AppointmentFooterRebookValue(View.OnClickListener rebookClickListener,
                                        View.OnClickListener recapClickListener,
                                        View.OnClickListener shareClickListener) {
        this.rebookClickListener = rebookClickListener;
        this.recapClickListener = recapClickListener;
        this.shareClickListener = shareClickListener;
    }

    public View.OnClickListener getRebookClickListener() {
        return rebookClickListener;
    }

    public View.OnClickListener getRecapClickListener() {
        return recapClickListener;
    }

    public View.OnClickListener getShareClickListener() {
        return shareClickListener;
    }
}
