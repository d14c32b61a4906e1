/*
 * Wraps one inflated row layout and keeps its StarRatingComponent and its review TextView in final
 * public fields, so callers find them by ID only once. Both inflate methods build the view tree
 * from the row layout resource and pass its root to bind. bind looks up each child by ID in a
 * fixed order. If a child is absent, it throws a NullPointerException naming the first ID it could
 * not find. A returned binding holds only the references found at bind time.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.auth.component.StarRatingComponent;

public final class UalaAuthRowAccountAppointmentVenueRatingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StarRatingComponent rowAccountAppointmentVenueReviewRating;

    @NonNull
    public final TextView rowAccountAppointmentVenueReviewReview;

    private UalaAuthRowAccountAppointmentVenueRatingBinding(@NonNull RelativeLayout rootView, @NonNull StarRatingComponent rowAccountAppointmentVenueReviewRating, @NonNull TextView rowAccountAppointmentVenueReviewReview) {
        this.rootView = rootView;
        this.rowAccountAppointmentVenueReviewRating = rowAccountAppointmentVenueReviewRating;
        this.rowAccountAppointmentVenueReviewReview = rowAccountAppointmentVenueReviewReview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentVenueRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so the parent only supplies layout
     * parameters. The root is added by hand only when attachToParent is true. A null parent with
     * attachToParent true throws a NullPointerException at addView.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentVenueRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_venue_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentVenueRatingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the current lookup, so a break leaves it on the missing view.
        // For example, a found rating but an absent review text leaves id at the review ID, and
        // the message names that view.
        missingId: {
            id = R.id.row_account_appointment_venue_review_rating;
            StarRatingComponent rowAccountAppointmentVenueReviewRating = (StarRatingComponent) rootView.findViewById(id);
            if (rowAccountAppointmentVenueReviewRating == null) {
                break missingId;
            }
            id = R.id.row_account_appointment_venue_review_review;
            TextView rowAccountAppointmentVenueReviewReview = (TextView) rootView.findViewById(id);
            if (rowAccountAppointmentVenueReviewReview == null) {
                break missingId;
            }
            // The root cast to RelativeLayout throws ClassCastException if the bound view is some
            // other type.
            return new UalaAuthRowAccountAppointmentVenueRatingBinding((RelativeLayout) rootView, rowAccountAppointmentVenueReviewRating, rowAccountAppointmentVenueReviewReview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
