/*
 * Inflates the separator that sits among home appointment review rows. It returns the view in a
 * bare ViewHolder, so nothing is bound to it.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HomeAppointmentReviewSeparatorFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // The parent supplies layout params only; the list attaches the row.
        View rowView = LayoutInflater.from(v.getContext()).inflate(R.layout.row_home_appointment_review_separator, v, false);
        return new ViewHolder(rowView);
    }
}
