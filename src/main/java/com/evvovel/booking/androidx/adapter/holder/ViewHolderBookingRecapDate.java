/*
 * Shows the date line of a booking recap. It applies the medium font and, for
 * AdapterDataBookingRecapDate elements, sets the text to the element's value.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataBookingRecapDate;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderBookingRecapDate extends ViewHolder {

    public final TextView text;

    public ViewHolderBookingRecapDate(@NonNull View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.row_booking_recap_date);
    }

    /**
     * The font is set whatever the element type. The text changes only for the matching model, so
     * any other element keeps the previous text.
     */
    @Override
    public void bind(AdapterDataGenericElement object, HomeAdapter homeAdapter) {
        super.bind(object, homeAdapter);
        text.setTypeface(FontKb.getInstance().MediumFont());
        if (object instanceof AdapterDataBookingRecapDate) {
            text.setText(((AdapterDataBookingRecapDate) object).getValue());
        }
    }
}
