/*
 * Binds a RelativeLayout-rooted row layout to one ReviewRatingComponent child. Both inflate
 * overloads hand the inflated root to bind, which either returns the binding or throws
 * NullPointerException naming the ID when the child is absent.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.auth.component.review.ReviewRatingComponent;

public final class UalaAuthRowAccountAppointmentReviewRatingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ReviewRatingComponent rowAccountAppointmentReviewRating;

    private UalaAuthRowAccountAppointmentReviewRatingBinding(@NonNull RelativeLayout rootView,
                                                             @NonNull ReviewRatingComponent rowAccountAppointmentReviewRating) {
        this.rootView = rootView;
        this.rowAccountAppointmentReviewRating = rowAccountAppointmentReviewRating;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the root without container
     * LayoutParams.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentReviewRatingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentReviewRatingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams; the call returns the layout root, which
        // is added to the parent below when attachToParent is true, and that path needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_review_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentReviewRatingBinding bind(@NonNull View rootView) {
        // findViewById also checks the root view itself, and a view under this ID that is not a
        // ReviewRatingComponent fails with ClassCastException on assignment instead of the
        // missing-view exception.
        int id = R.id.row_account_appointment_review_rating;
        ReviewRatingComponent rowAccountAppointmentReviewRating = rootView.findViewById(id);
        if (rowAccountAppointmentReviewRating == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new UalaAuthRowAccountAppointmentReviewRatingBinding((RelativeLayout) rootView,
                rowAccountAppointmentReviewRating);
    }
}
