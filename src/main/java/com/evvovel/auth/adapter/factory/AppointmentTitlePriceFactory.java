/*
 * Creates the appointment title and price row by inflating its layout and wrapping the new view in
 * ViewHolderAppointmentTitlePrice.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderAppointmentTitlePrice;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AppointmentTitlePriceFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The view is built from the parent's context but not attached, because false is passed as
        // attachToRoot.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_appointment_title_price, parent, false);
        ViewHolderAppointmentTitlePrice holder = new ViewHolderAppointmentTitlePrice(view);
        return holder;
    }
}
