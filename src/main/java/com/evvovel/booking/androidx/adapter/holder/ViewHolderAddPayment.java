/*
 * Binds the add-payment row: it sets the fonts of its label and plus sign. When the element is an
 * AdapterDataAddPayment, the element's value becomes the click listener for the whole row.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataAddPayment;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAddPayment extends ViewHolder {

    public final TextView text;
    public final TextView plus;

    public ViewHolderAddPayment(@NonNull View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.text);
        plus = (TextView) itemView.findViewById(R.id.plus);
    }

    /**
     * Fonts are reapplied on every bind because the same holder can be reused for another element.
     */
    @Override
    public void bind(AdapterDataGenericElement object, HomeAdapter homeAdapter) {
        super.bind(object, homeAdapter);
        text.setTypeface(FontKb.getInstance().LightFont());
        plus.setTypeface(FontKb.getInstance().SemiboldFont());

        // The value is passed straight to setOnClickListener, so it acts as the row's click
        // handler. Any other element type leaves the listener as it was.
        if (object instanceof AdapterDataAddPayment) {
            itemView.setOnClickListener(((AdapterDataAddPayment) object).getValue());
        }

    }
}
