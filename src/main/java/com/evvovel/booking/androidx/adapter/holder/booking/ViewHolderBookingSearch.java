/*
 * Binds the search entry row. The text view gets the regular font, and for an
 * AdapterDataBookingSearch element the whole row becomes clickable through the listener that
 * element holds as its value.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingSearch;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderBookingSearch extends ViewHolder {
    private final TextView text;

    public ViewHolderBookingSearch(View itemView) {
        super(itemView);
        this.text = itemView.findViewById(R.id.text);
    }

    public void bind(final AdapterDataGenericElement dataGenericElement, final HomeAdapter homeAdapter) {
        super.bind(dataGenericElement, homeAdapter);
        this.text.setTypeface(FontKb.getInstance().RegularFont());
        if (dataGenericElement instanceof AdapterDataBookingSearch) {
            AdapterDataBookingSearch data = (AdapterDataBookingSearch) dataGenericElement;
            // The listener goes on itemView rather than the text view, so a tap anywhere in the
            // row triggers it.
            this.itemView.setOnClickListener(data.getValue());
        }
    }
}
