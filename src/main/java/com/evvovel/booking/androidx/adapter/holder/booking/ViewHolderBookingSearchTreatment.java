/*
 * Binds a treatment search result row. The text is drawn in black regular type, the element's
 * ranges are recoloured grey, and a tap on the row goes to the element's click listener; nothing
 * is set when the element is of another type.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingSearchTreatment;
import com.evvovel.booking.data.utils.Range;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderBookingSearchTreatment extends ViewHolder {
    private final TextView text;

    public ViewHolderBookingSearchTreatment(View itemView) {
        super(itemView);
        this.text = itemView.findViewById(R.id.text);
    }

    public void bind(final AdapterDataGenericElement dataGenericElement, final HomeAdapter homeAdapter) {
        super.bind(dataGenericElement, homeAdapter);
        if (dataGenericElement instanceof AdapterDataBookingSearchTreatment) {
            AdapterDataBookingSearchTreatment data = (AdapterDataBookingSearchTreatment) dataGenericElement;
            SpannableStringBuilder builder = new SpannableStringBuilder(data.getValue().getText());
            // Black colour and regular font cover the whole text first as the base style that the
            // range spans paint over.
            builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A null range list leaves all the text black. Each range must lie within the text or
            // setSpan throws IndexOutOfBoundsException; a range 2 to 5 turns characters 2, 3 and 4
            // grey, since the end is exclusive.
            if (data.getValue().getRanges() != null) {
                for (Range range : data.getValue().getRanges()) {
                    // Added after the black span, so the grey takes effect over it on the covered
                    // characters.
                    builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), range.getStart(), range.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            this.text.setText(builder);
            this.itemView.setOnClickListener(data.getValue().getOnClickListener());
        }
    }
}
