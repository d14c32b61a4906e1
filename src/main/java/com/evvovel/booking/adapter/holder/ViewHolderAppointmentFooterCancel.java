/*
 * Footer row with recap and call containers and a cancel text, all looked up once at construction
 * and kept as final fields.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentFooterCancel extends RecyclerView.ViewHolder {

    public final LinearLayout recap;
    public final LinearLayout call;
    public final TextView cancel;

    private final View mView;

    public ViewHolderAppointmentFooterCancel(View view) {
        super(view);

        mView = view;

        // The recap and call ids are the same ones other footer holders look up, so each footer
        // layout that feeds these holders must define them.
        recap = view.findViewById(R.id.row_account_appointment_footer_recap);
        call = view.findViewById(R.id.row_account_appointment_footer_call);
        cancel = view.findViewById(R.id.row_account_appointment_footer_cancel);
    }
}
