/*
 * Binds a row that shows a venue's star rating together with its review-count text. The
 * constructor resolves the star component and the text view once. Bind sets the rating value and
 * builds the count string from the element's value, using the holder's context.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentVenueRating;
import com.evvovel.auth.component.StarRatingComponent;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentVenueRating extends ViewHolder {

    private final TextView review;
    private final StarRatingComponent rating;

    public ViewHolderAppointmentVenueRating(@NonNull View itemView) {
        super(itemView);
        rating = itemView.findViewById(R.id.row_account_appointment_venue_review_rating);
        review = itemView.findViewById(R.id.row_account_appointment_venue_review_review);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        // Only AdapterDataAppointmentVenueRating elements are rendered, and any other element
        // leaves both views as they were.
        if (adapterDataGenericElement instanceof AdapterDataAppointmentVenueRating) {
            AdapterDataAppointmentVenueRating data = ((AdapterDataAppointmentVenueRating) adapterDataGenericElement);

            review.setText(data.getValue().getReviewCountString(mContext));
            rating.setValue(data.getValue().getRatingValue());

            // Only the text view gets a typeface, because the star component shows no text set
            // here.
            review.setTypeface(FontKb.getInstance().LightFont());
        }

    }

}
