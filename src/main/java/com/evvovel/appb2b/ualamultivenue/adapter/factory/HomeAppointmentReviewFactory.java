/*
 * Inflates the home appointment review row and wraps it in ViewHolderHomeAppointmentReview. Unlike
 * the rebook and day rows, it always uses one layout whatever the global style is.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderHomeAppointmentReview;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeAppointmentReviewFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // Passing false keeps the row detached so the list can add it itself.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_home_appointment_review, v, false);
        return new ViewHolderHomeAppointmentReview(rowView);
    }
}
