/*
 * Binds a RelativeLayout-rooted row layout to a single ReviewComponent child. inflate creates the
 * view tree and passes its root to bind. bind returns the binding when the child is found and
 * throws NullPointerException with the ID's resource name when it is not.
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
import com.evvovel.auth.component.review.ReviewComponent;

public final class UalaAuthRowAccountAppointmentReviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ReviewComponent rowAccountAppointmentReview;

    private UalaAuthRowAccountAppointmentReviewBinding(@NonNull RelativeLayout rootView,
                                                       @NonNull ReviewComponent rowAccountAppointmentReview) {
        this.rootView = rootView;
        this.rowAccountAppointmentReview = rowAccountAppointmentReview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root receives no container LayoutParams.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a non-null parent is needed
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentReviewBinding bind(@NonNull View rootView) {
        // With one required view no labeled block is needed: the missing case is handled inline.
        int id = R.id.row_account_appointment_review;
        ReviewComponent rowAccountAppointmentReview = rootView.findViewById(id);
        if (rowAccountAppointmentReview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casts the root to RelativeLayout, which throws ClassCastException for any other root
        // type.
        return new UalaAuthRowAccountAppointmentReviewBinding((RelativeLayout) rootView,
                rowAccountAppointmentReview);
    }
}
