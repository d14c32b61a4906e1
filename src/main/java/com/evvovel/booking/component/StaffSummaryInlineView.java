/*
 * Inline rating line showing a numeric rating and a styled vote count. Construction inflates the
 * layout and sets the number's font. updateComponent overrides the base class method and fills
 * both views from the inherited rating and count.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.booking.utils.ThreadLocalNumberFormat;
import com.evvovel.common.kb.FontKb;

import java.text.NumberFormat;

public class StaffSummaryInlineView extends AbstractRatingView {
    private TextView rating_number;
    private TextView rating_text;

    public StaffSummaryInlineView(Context context) {
        this(context, null);
    }

    public StaffSummaryInlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uala_booking_2020_component_staff_summary_inline_view, this, true);

        rating_number = findViewById(R.id.rating_number);
        rating_text = findViewById(R.id.rating_text);

        rating_number.setTypeface(FontKb.getInstance().SemiboldFont());
    }

    @Override
    void updateComponent() {
        // A per-thread shared format; the one-digit fraction limit set here stays on that instance
        // for its other users on the same thread.
        NumberFormat numberFormat = ThreadLocalNumberFormat.FORMAT_NUMBER.get();
        if(numberFormat != null) {
            numberFormat.setMaximumFractionDigits(1);
            if(rating_number != null) {
                // Swapping commas for dots keeps a dot separator regardless of locale, e.g. "4,4"
                // becomes "4.4".
                rating_number.setText(numberFormat.format(rating).replace(",", "."));
            }
            if (rating_text != null) {
                SpannableStringBuilder text = new SpannableStringBuilder();
                // start is always 0 because the builder is new, so every span covers the whole
                // count text.
                int start = text.length();
                // Counts above one use R.string.voti; 0 and 1 use R.string.voto.
                text.append(String.valueOf(count)).append(" ").append(count > 1 ? getContext().getString(R.string.voti) : getContext().getString(R.string.voto));
                text.setSpan(
                        new CustomTypefaceSpan(FontKb.getInstance().RegularFont()),
                        start,
                        text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 11 sp is converted to pixels because AbsoluteSizeSpan built this way takes
                // pixels.
                text.setSpan(
                        new AbsoluteSizeSpan(SizeUtils.spToPixels(11, getContext())),
                        start,
                        text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // EXCLUSIVE_EXCLUSIVE spans would not extend to text inserted at either edge; here
                // the text is complete before setText.
                text.setSpan(
                        new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black),
                        start,
                        text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                rating_text.setText(text);
            }
        }
    }
}
