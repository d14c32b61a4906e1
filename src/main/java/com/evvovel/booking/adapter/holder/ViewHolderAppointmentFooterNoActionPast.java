/*
 * Footer row with recap and share containers, found once at construction; it holds a share
 * container where the other no-action footer holds a call one.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentFooterNoActionPast extends RecyclerView.ViewHolder {

    public final LinearLayout recap;
    public final LinearLayout share;

    private final View mView;

    public ViewHolderAppointmentFooterNoActionPast(View view) {
        super(view);

        mView = view;

        recap = view.findViewById(R.id.row_account_appointment_footer_recap);
        share = view.findViewById(R.id.row_account_appointment_footer_share);
    }
}
