/*
 * Binds a row with a treatment name, its average rating rounded to one decimal place and the
 * review count in parentheses.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataStaffTreatmentRating;
import com.evvovel.booking.utils.ThreadLocalNumberFormat;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.text.NumberFormat;

public class ViewHolderStaffTreatmentRating extends ViewHolder {

    private final TextView rating_number, title, rating_text;

    public ViewHolderStaffTreatmentRating(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        rating_text = itemView.findViewById(R.id.rating_text);
        rating_number = itemView.findViewById(R.id.rating_number);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        title.setTypeface(FontKb.getInstance().RegularFont());
        rating_number.setTypeface(FontKb.getInstance().SemiboldFont());
        rating_text.setTypeface(FontKb.getInstance().RegularFont());

        if(element instanceof AdapterDataStaffTreatmentRating) {
            AdapterDataStaffTreatmentRating item = (AdapterDataStaffTreatmentRating) element;

            // The NumberFormat comes from a ThreadLocal, so each thread has its own instance, and
            // its maximum fraction digits is set again on each bind. If get returns null, the
            // rating text keeps whatever it showed before.
            NumberFormat formatNumber = ThreadLocalNumberFormat.FORMAT_NUMBER.get();

            if(formatNumber != null){
                formatNumber.setMaximumFractionDigits(1);
                // Commas are replaced with dots so that in a locale with a comma decimal
                // separator, 4.56 still shows as "4.6" and not "4,6".
                rating_number.setText(formatNumber.format(item.getValue().getAvgRating()).replace(",", "."));
            }

            // For example, 12 reviews is shown as "(12)".
            String reviewsCount = "(" + item.getValue().getReviewsCount() + ")";
            rating_text.setText(reviewsCount);

            title.setText(item.getValue().getVenueTreatmentName());
        }
    }
}
