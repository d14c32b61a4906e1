/*
 * Like the plain appointment container it wraps a nested RecyclerView, and it also holds a shadow
 * view; both are looked up once at construction from the item view.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAppointmentShadowContainer extends RecyclerView.ViewHolder {

    public final RecyclerView list;
    public final View shadowView;

    private final View mView;

    public ViewHolderAppointmentShadowContainer(View view) {
        super(view);

        mView = view;

        list = view.findViewById(R.id.row_account_appointment_shadow_container_recyclerview);
        shadowView = view.findViewById(R.id.row_account_appointment_shadow_container_shadowView);
    }
}
