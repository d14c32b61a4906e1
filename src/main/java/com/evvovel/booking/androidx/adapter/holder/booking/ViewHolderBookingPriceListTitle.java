/*
 * Binds a price list title row. The title gets the bold font, and when the element is an
 * AdapterDataBookingPriceListTitle its value becomes the title text.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingPriceListTitle;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderBookingPriceListTitle extends ViewHolder {
    private final TextView title;

    public ViewHolderBookingPriceListTitle(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.title);
    }

    public void bind(final AdapterDataGenericElement dataGenericElement, final HomeAdapter homeAdapter) {
        super.bind(dataGenericElement, homeAdapter);
        // The font is set before the type check, so it applies to any element; only a matching
        // element changes the title text.
        this.title.setTypeface(FontKb.getInstance().BoldFont());
        if (dataGenericElement instanceof AdapterDataBookingPriceListTitle) {
            AdapterDataBookingPriceListTitle category = (AdapterDataBookingPriceListTitle) dataGenericElement;
            this.title.setText(category.getValue());
        }
    }
}
