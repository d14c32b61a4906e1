/*
 * Renders a rating summary on one line: the numeric score in a semibold label, and beside it the
 * localized rating word followed by the review count in parentheses. The rating value, the count
 * and getRatingString are inherited from AbstractRatingView; updateComponent fills both labels
 * from them.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class ReviewSummaryInlineView extends AbstractRatingView {

    private TextView rating_number;
    private TextView rating_text;

    public ReviewSummaryInlineView(Context context) {
        this(context, null);
    }

    public ReviewSummaryInlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uala_booking_2020_component_review_summary_inline_view, this, true);

        this.rating_number = findViewById(R.id.rating_number);
        this.rating_text = findViewById(R.id.rating_text);

        this.rating_number.setTypeface(FontKb.getInstance().SemiboldFont());
    }

    @Override
    void updateComponent() {
        // Per-thread shared format instance; if the thread-local yields null, neither label is
        // updated.
        NumberFormat nf = ThreadLocalNumberFormat.FORMAT_NUMBER.get();
        if (nf != null) {
            // Limits the score to one decimal; this changes the thread's shared instance, so later
            // users on the same thread see the same setting.
            nf.setMaximumFractionDigits(1);

            if (this.rating_number != null)
                this.rating_number.setText(nf.format(this.rating).replace(",", "."));

            if (this.rating_text != null) {
                String localized_rating = getRatingString(this.rating);
                // The trailing space lies inside the first span, separating the word from the
                // count in the bold style.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(localized_rating).append(" ");
                int start = 0;
                int end = spannableStringBuilder.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps this span from growing over text appended later,
                // so the count gets its own styles.
                spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().BoldFont()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, getContext())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                start = spannableStringBuilder.length();
                // With a count of 23 this appends (23), styled regular rather than bold, at the
                // same 12 sp size and color.
                spannableStringBuilder.append("(").append(String.valueOf(this.count)).append(")");
                end = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, getContext())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                this.rating_text.setText(spannableStringBuilder);
            }
        }
    }

}
