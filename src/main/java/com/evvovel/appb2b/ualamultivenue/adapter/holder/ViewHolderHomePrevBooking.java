/*
 * Hosts a nested RecyclerView inside one row. Each bind builds a fresh DefaultHomeAdapter with an
 * AdapterDataGenericElementDiffCallback, submits the element's list to it, and installs it on the
 * inner RecyclerView.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomePrevBooking;

import it.matteocorradin.tsupportlibrary.adapter.DefaultHomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.AdapterDataGenericElementDiffCallback;

import java.util.List;

public class ViewHolderHomePrevBooking extends ViewHolder{

    private final RecyclerView list;

    public ViewHolderHomePrevBooking(final View itemView) {
        super(itemView);
        list = (RecyclerView) itemView.findViewById(R.id.row_home_prev_booking_recyclerview);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if(data instanceof AdapterDataHomePrevBooking) {

            AdapterDataHomePrevBooking value = (AdapterDataHomePrevBooking) data;

            // Because a new adapter is created on each bind, the diff callback never compares
            // against the previous contents, and every bind replaces the inner list wholesale.
            HomeAdapter homeAdapter = new DefaultHomeAdapter(new AdapterDataGenericElementDiffCallback());
            // The raw List cast lets the element's value be passed to submitList without matching
            // its generic type.
            homeAdapter.submitList((List) value.getValue());
            list.setAdapter(homeAdapter);

        }
    }
}
