/*
 * Row holder that looks up the badge text view once at construction, so binding code can set it
 * without searching the view again.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAccountAppointmentBadge extends RecyclerView.ViewHolder {

    public final TextView badge;

    private final View mView;

    public ViewHolderAccountAppointmentBadge(View view) {
        super(view);

        mView = view;

        badge = view.findViewById(R.id.row_account_appointment_badge);
    }
}
