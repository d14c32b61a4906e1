/*
 * Binds one list row that shows an appointment's title and its price in semibold type. The
 * constructor looks up the two text views once. Each bind call first lets the base holder do its
 * own binding, then fills both views from the element's value.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTitlePrice;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentTitlePrice extends ViewHolder {

    /**
     * Resolved once in the constructor and reused on every rebind while the row is recycled.
     */
    private final TextView title, price;

    public ViewHolderAppointmentTitlePrice(@NonNull View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.fragment_account_appointment_title_price_title);
        price = itemView.findViewById(R.id.fragment_account_appointment_title_price_price);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        // Elements of any other type leave both views untouched, so the row keeps whatever text it
        // showed before.
        if (adapterDataGenericElement instanceof AdapterDataAppointmentTitlePrice) {

            AdapterDataAppointmentTitlePrice data = ((AdapterDataAppointmentTitlePrice) adapterDataGenericElement);

            title.setText(data.getValue().getTitle());
            price.setText(data.getValue().getPrice());

            title.setTypeface(FontKb.getInstance().SemiboldFont());
            price.setTypeface(FontKb.getInstance().SemiboldFont());

        }
    }
    
}
