/*
 * Binds a review rating row. The bound item's appointments and delegate are passed straight to a
 * ReviewRatingComponent looked up once from the row layout, which renders them.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRating;
import com.evvovel.auth.component.review.ReviewRatingComponent;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentReviewRating extends ViewHolder {

    private final ReviewRatingComponent rating;

    public ViewHolderAppointmentReviewRating(View itemView) {
        super(itemView);
        rating = itemView.findViewById(R.id.row_account_appointment_review_rating);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        if (value instanceof AdapterDataAppointmentReviewRating) {
            AdapterDataAppointmentReviewRating x = (AdapterDataAppointmentReviewRating) value;
            // Appointments go in before the delegate. Non-matching items skip both calls, so the
            // component keeps its earlier state.
            rating.setAppointments(x.getValue().getAppointments());
            rating.setDelegate(x.getValue().getDelegate());
        }
    }
}
