/*
 * Binds the price row of an appointment. The price text and its total label get fixed typefaces,
 * and the price string comes from the bound item. A paid marker is shown or removed depending on
 * whether the item reports online payment.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentPrice;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentPrice extends ViewHolder {

    private final TextView priceTextTotal;
    private final TextView price;
    private final LinearLayout paid;

    public ViewHolderAppointmentPrice(View itemView) {
        super(itemView);
        price = itemView.findViewById(R.id.row_account_appointment_price);
        paid = itemView.findViewById(R.id.row_account_appointment_price_paid);
        priceTextTotal = itemView.findViewById(R.id.fragment_account_appointment_price_text_total);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        if (value instanceof AdapterDataAppointmentPrice) {
            AdapterDataAppointmentPrice x = (AdapterDataAppointmentPrice) value;
            // Typefaces come from the shared font singleton and are set on each matching bind
            // rather than once in the constructor.
            price.setTypeface(FontKb.getInstance().SemiboldFont());
            priceTextTotal.setTypeface(FontKb.getInstance().LightFont());
            price.setText(x.getValue().getPrice());
            // GONE rather than INVISIBLE, so an appointment not paid online leaves no empty gap
            // where the paid marker would be.
            paid.setVisibility(x.getValue().isPaidOnline() ? View.VISIBLE : View.GONE);
        }
    }
}
