/*
 * Binds a VIP card row on a venue page. Each bind sets the title font to semibold. For an
 * AdapterDataVenuePageVipCard element, the element's value itself becomes the row's click
 * listener. bind sets no title text, so the title shows what the inflated layout holds.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenuePageVipCard;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderVenueVipCard extends ViewHolder {

    private final TextView title;

    public ViewHolderVenueVipCard(View v) {
        super(v);

        this.title = v.findViewById(R.id.title);
    }

    @Override
    public void bind(AdapterDataGenericElement value, final HomeAdapter adapter) {
        super.bind(value, adapter);

        title.setTypeface(FontKb.getInstance().SemiboldFont());

        if(value instanceof AdapterDataVenuePageVipCard) {
            AdapterDataVenuePageVipCard element = (AdapterDataVenuePageVipCard) value;

            // The listener goes on itemView, so a tap anywhere in the row reaches it.
            itemView.setOnClickListener(element.getValue());

        }
    }
}
