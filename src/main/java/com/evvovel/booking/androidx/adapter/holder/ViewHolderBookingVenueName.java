/*
 * Shows the venue name row of a booking. It applies the medium font and copies the element's value
 * into the text when the element is an AdapterDataBookingVenueName.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataBookingVenueName;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderBookingVenueName extends ViewHolder {

    public final TextView text;

    public ViewHolderBookingVenueName(@NonNull View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    /**
     * The font is applied for any element. Text is only replaced for the matching model, so other
     * elements leave the old name in a reused holder.
     */
    @Override
    public void bind(AdapterDataGenericElement object, HomeAdapter homeAdapter) {
        super.bind(object, homeAdapter);
        text.setTypeface(FontKb.getInstance().MediumFont());
        if (object instanceof AdapterDataBookingVenueName) {
            text.setText(((AdapterDataBookingVenueName) object).getValue());
        }
    }
}
