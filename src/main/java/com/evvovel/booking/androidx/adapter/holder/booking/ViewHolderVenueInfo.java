/*
 * Binds a venue info row. Each bind sets regular fonts on the title and subtitle. For an
 * AdapterDataVenueInfo element, the element's value itself becomes the row's click listener. bind
 * sets no text, so both labels show what the inflated layout holds.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueInfo;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderVenueInfo extends ViewHolder {

    private final TextView title;
    private final TextView subtitle;

    public ViewHolderVenueInfo(View v) {
        super(v);

        this.title = v.findViewById(R.id.title);
        this.subtitle = v.findViewById(R.id.subtitle);
    }

    @Override
    public void bind(AdapterDataGenericElement value, final HomeAdapter adapter) {
        super.bind(value, adapter);

        title.setTypeface(FontKb.getInstance().RegularFont());
        subtitle.setTypeface(FontKb.getInstance().RegularFont());

        if(value instanceof AdapterDataVenueInfo) {
            AdapterDataVenueInfo element = (AdapterDataVenueInfo)value;

            // The listener goes on itemView, so a tap anywhere in the row reaches it.
            itemView.setOnClickListener(element.getValue());

        }
    }
}
