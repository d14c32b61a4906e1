/*
 * Renders a nested list of elements inside a container row. Each bind creates a new default
 * adapter with a diff callback, submits the bound item's elements to it and attaches it to the
 * inner RecyclerView. The child holders of that adapter do the actual drawing.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentShadowContainer;

import it.matteocorradin.tsupportlibrary.adapter.DefaultHomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.AdapterDataGenericElementDiffCallback;

import java.util.List;

public class ViewHolderAppointmentShadowContainer extends ViewHolder {

    private final RecyclerView list;

    public ViewHolderAppointmentShadowContainer(View itemView) {
        super(itemView);
        list = itemView.findViewById(R.id.row_account_appointment_shadow_container_recyclerview);
    }

    @Override
    public void bind(AdapterDataGenericElement x, HomeAdapter homeAdapter) {
        super.bind(x, homeAdapter);

        if (x instanceof AdapterDataAppointmentShadowContainer) {
            AdapterDataAppointmentShadowContainer y = (AdapterDataAppointmentShadowContainer) x;
            // A fresh adapter per bind means the inner list is built from scratch each time, not
            // diffed against the previous item's contents.
            HomeAdapter adapter = new DefaultHomeAdapter(new AdapterDataGenericElementDiffCallback());
            // The raw List cast passes the item's value to the adapter as its element list without
            // a compile-time type check.
            adapter.submitList((List) y.getValue());
            list.setAdapter(adapter);
        }
    }
}
