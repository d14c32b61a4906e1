/*
 * Shows an inflated rating summary made of three text views: the numeric rating, a rating phrase
 * and a review count. The constructors inflate the layout and set the fonts once. updateComponent
 * overrides the base class method and fills the views from the inherited rating and count fields.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.utils.ThreadLocalNumberFormat;
import com.evvovel.common.kb.FontKb;

import java.text.NumberFormat;

public class ReviewSummaryView extends AbstractRatingView {
    private TextView rating_number;
    private TextView rating_text;
    private TextView rating_count;

    public ReviewSummaryView(Context context) {
        this(context, null);
    }

    public ReviewSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uala_booking_2020_component_review_summary_view, this, true);

        rating_number = findViewById(R.id.rating_number);
        rating_text = findViewById(R.id.rating_text);
        rating_count = findViewById(R.id.rating_count);

        rating_number.setTypeface(FontKb.getInstance().BoldFont());
        rating_text.setTypeface(FontKb.getInstance().SemiboldFont());
        rating_count.setTypeface(FontKb.getInstance().RegularFont());
    }

    @Override
    void updateComponent() {
        // The format comes from a per-thread holder, so the fraction-digit limit set here stays on
        // that instance for later users on the same thread; if none is returned, no view is
        // updated.
        NumberFormat numberFormat = ThreadLocalNumberFormat.FORMAT_NUMBER.get();
        if(numberFormat != null) {
            numberFormat.setMaximumFractionDigits(1);
            if(rating_number != null) {
                // Rounding to one fraction digit and then swapping commas for dots keeps a dot as
                // the decimal separator whatever the format's locale, e.g. 4.36 formatted as "4,4"
                // shows "4.4".
                rating_number.setText(numberFormat.format(rating).replace(",", "."));
            }
            if (rating_text != null) {
                rating_text.setText(getRatingString(rating));
            }
            if(rating_count != null) {
                // Only counts above one take the R.string.recensioni resource, so both 0 and 1 use
                // R.string.recensione.
                rating_count.setText(String.valueOf(count) + " " + (count > 1 ? getContext().getString(R.string.recensioni) : getContext().getString(R.string.recensione)));
            }
        }
    }
}
