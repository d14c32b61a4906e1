/*
 * Shows a nested list of appointment rows: each bind creates a fresh DefaultHomeAdapter with the
 * generic element diff callback, submits the item's list to it and installs it on the inner
 * RecyclerView.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentContainer;

import it.matteocorradin.tsupportlibrary.adapter.DefaultHomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.AdapterDataGenericElementDiffCallback;

import java.util.List;

public class ViewHolderAppointmentContainer extends ViewHolder {

    private final RecyclerView list;

    public ViewHolderAppointmentContainer(@NonNull View itemView){
        super(itemView);
        list = itemView.findViewById(R.id.row_account_appointment_container_recyclerview);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataElement, HomeAdapter adapterEvent) {
        super.bind(adapterDataElement, adapterEvent);
        if ((adapterDataElement instanceof AdapterDataAppointmentContainer)){

            AdapterDataAppointmentContainer adapterDataAppointmentContainer = ((AdapterDataAppointmentContainer)adapterDataElement);

            // As a new adapter is made on every bind, the diff callback never compares against a
            // previous binding's list, and the inner list is always shown from scratch.
            HomeAdapter homeAdapter = new DefaultHomeAdapter(new AdapterDataGenericElementDiffCallback());
            // The raw List cast lets the item's list go to submitList without matching its generic
            // element type.
            homeAdapter.submitList((List) adapterDataAppointmentContainer.getValue());
            list.setAdapter(homeAdapter);
        }
    }

}
