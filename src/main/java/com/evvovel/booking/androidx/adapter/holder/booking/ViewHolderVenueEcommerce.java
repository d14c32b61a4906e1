/*
 * Binds a venue e-commerce row. Each bind sets the title font to regular and the detail font to
 * bold. For an AdapterDataVenueEcommerce element, the element's value itself becomes the row's
 * click listener. bind sets no text, so both labels show what the inflated layout holds.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueEcommerce;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderVenueEcommerce extends ViewHolder {

    private final TextView title;
    private final TextView detail;

    public ViewHolderVenueEcommerce(View v) {
        super(v);

        this.title = v.findViewById(R.id.title);
        this.detail = v.findViewById(R.id.detail);
    }

    @Override
    public void bind(AdapterDataGenericElement value, final HomeAdapter adapter) {
        super.bind(value, adapter);

        title.setTypeface(FontKb.getInstance().RegularFont());
        detail.setTypeface(FontKb.getInstance().BoldFont());

        if(value instanceof AdapterDataVenueEcommerce) {
            AdapterDataVenueEcommerce element = (AdapterDataVenueEcommerce) value;

            // The listener goes on itemView, so a tap anywhere in the row reaches it.
            itemView.setOnClickListener(element.getValue());

        }
    }
}
