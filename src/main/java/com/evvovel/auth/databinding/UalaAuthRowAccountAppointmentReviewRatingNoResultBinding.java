/*
 * Binds a RelativeLayout-rooted row layout to one TextView child. inflate produces the view tree
 * and passes its root to bind. bind returns a binding with final references when the TextView is
 * found and otherwise throws NullPointerException with the ID's resource name.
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

public final class UalaAuthRowAccountAppointmentReviewRatingNoResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rowAccountAppointmentReviewRatingNoResultText;

    private UalaAuthRowAccountAppointmentReviewRatingNoResultBinding(@NonNull RelativeLayout rootView,
                                                                     @NonNull TextView rowAccountAppointmentReviewRatingNoResultText) {
        this.rootView = rootView;
        this.rowAccountAppointmentReviewRatingNoResultText = rowAccountAppointmentReviewRatingNoResultText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and false, so the root has no container LayoutParams
     * until it is added to a layout.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentReviewRatingNoResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentReviewRatingNoResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the inflated root rather than the parent;
        // attaching happens below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_review_rating_no_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentReviewRatingNoResultBinding bind(@NonNull View rootView) {
        // The single required view is checked inline; getResourceName turns the numeric ID into
        // its resource name for the message.
        int id = R.id.row_account_appointment_review_rating_no_result_text;
        TextView rowAccountAppointmentReviewRatingNoResultText = rootView.findViewById(id);
        if (rowAccountAppointmentReviewRatingNoResultText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout; any other type makes this cast throw
        // ClassCastException.
        return new UalaAuthRowAccountAppointmentReviewRatingNoResultBinding((RelativeLayout) rootView,
                rowAccountAppointmentReviewRatingNoResultText);
    }
}
