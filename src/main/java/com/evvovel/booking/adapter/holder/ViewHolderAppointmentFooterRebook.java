/*
 * Footer row with recap and share containers and a rebook text, all looked up once at
 * construction; the layout must define all three ids, or the missing field stays null.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentFooterRebook extends RecyclerView.ViewHolder {

    public final LinearLayout recap;
    public final LinearLayout share;
    public final TextView rebook;

    private final View mView;

    public ViewHolderAppointmentFooterRebook(View view) {
        super(view);

        mView = view;

        recap = view.findViewById(R.id.row_account_appointment_footer_recap);
        share = view.findViewById(R.id.row_account_appointment_footer_share);
        rebook = view.findViewById(R.id.row_account_appointment_footer_rebook);
    }
}
