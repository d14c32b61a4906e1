/*
 * Footer row with only the recap and call containers and no cancel or rebook control; both are
 * looked up once at construction under the ids the cancel footer also uses.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentFooterNoAction extends RecyclerView.ViewHolder {

    public final LinearLayout recap;
    public final LinearLayout call;

    private final View mView;

    public ViewHolderAppointmentFooterNoAction(View view) {
        super(view);

        mView = view;

        recap = view.findViewById(R.id.row_account_appointment_footer_recap);
        call = view.findViewById(R.id.row_account_appointment_footer_call);
    }
}
