/*
 * Binds the footer row of a past appointment that has no rebooking option. Two clickable rows are
 * looked up once in the constructor. Each bind hands them the click listeners carried by the bound
 * data item, so the item alone decides what a tap does.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterNoActionPast;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentFooterNoActionPast extends ViewHolder {

    private final LinearLayout recap;
    private final LinearLayout share;

    public ViewHolderAppointmentFooterNoActionPast(View itemView) {
        super(itemView);
        recap = itemView.findViewById(R.id.row_account_appointment_footer_recap);
        share = itemView.findViewById(R.id.row_account_appointment_footer_share);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        // Items of any other type leave both listeners untouched, so a recycled holder keeps
        // whatever the last matching item set.
        if (value instanceof AdapterDataAppointmentFooterNoActionPast) {
            AdapterDataAppointmentFooterNoActionPast x = (AdapterDataAppointmentFooterNoActionPast) value;
            recap.setOnClickListener(x.getValue().getRecapClickListener());
            share.setOnClickListener(x.getValue().getCallClickListener());
        }
    }
}
