/*
 * Shows a subtotal row whose price text follows a LiveData of already formatted strings; the label
 * text is not set here. bind sets both typefaces and registers an observer tied to this holder's
 * lifecycle, and each emitted string is written to price as it is.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSubtotalRow;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSubtotalRow extends ViewHolderWithLifecycle {

    public final TextView price;
    public final TextView text;

    public ViewHolderSubtotalRow(View itemView) {
        super(itemView);
        price = itemView.findViewById(R.id.price);
        text = itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AdapterDataGenericElement element, HomeAdapter homeAdapter) {
        super.bind(element,homeAdapter);

        if (element instanceof AdapterDataSubtotalRow) {
            AdapterDataSubtotalRow item = (AdapterDataSubtotalRow) element;
            text.setTypeface(FontKb.getInstance().RegularFont());
            price.setTypeface(FontKb.getInstance().RegularFont());

            // The string is shown unchanged, so any currency formatting must already be done
            // before it is posted to the LiveData.
            item.getValue().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    price.setText(s);
                }
            });
        }
    }
}
