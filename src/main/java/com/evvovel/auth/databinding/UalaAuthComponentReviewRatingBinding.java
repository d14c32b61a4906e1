/*
 * Binds the uala_auth_component_review_rating layout: inflate creates the tree and passes it to
 * bind, which looks up an InstaDotView, a StarRatingReviewComponent and a title TextView by id. A
 * binding is built only when all three are found, so its fields never hold null; otherwise bind
 * throws naming the first missing id. getRoot returns the LinearLayout that was passed to bind.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hrskrs.instadotlib.InstaDotView;
import com.evvovel.auth.R;
import com.evvovel.auth.component.review.StarRatingReviewComponent;

public final class UalaAuthComponentReviewRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InstaDotView componentReviewRatingDot;

    @NonNull
    public final StarRatingReviewComponent componentReviewRatingStarRatingReview;

    @NonNull
    public final TextView componentReviewRatingTitle;

    private UalaAuthComponentReviewRatingBinding(@NonNull LinearLayout rootView,
            @NonNull InstaDotView componentReviewRatingDot,
            @NonNull StarRatingReviewComponent componentReviewRatingStarRatingReview,
            @NonNull TextView componentReviewRatingTitle) {
        this.rootView = rootView;
        this.componentReviewRatingDot = componentReviewRatingDot;
        this.componentReviewRatingStarRatingReview = componentReviewRatingStarRatingReview;
        this.componentReviewRatingTitle = componentReviewRatingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthComponentReviewRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthComponentReviewRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root rather than
        // parent; parent, when given, still provides layout params, and it must be non-null if
        // attachToParent is true since addView is called on it.
        View root = inflater.inflate(R.layout.uala_auth_component_review_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthComponentReviewRatingBinding bind(@NonNull View rootView) {
        int id;
        // Checks run dot, star rating, title; if both the dot and the title are missing, id stops
        // at the dot and only that id appears in the message.
        missingId: {
            id = R.id.component_review_rating_dot;
            InstaDotView componentReviewRatingDot = rootView.findViewById(id);
            if (componentReviewRatingDot == null) {
                break missingId;
            }

            id = R.id.component_review_rating_star_rating_review;
            // findViewById is generic and the cast happens at this assignment, so a view with this
            // id but another class fails with ClassCastException instead of reaching the
            // missing-id message.
            StarRatingReviewComponent componentReviewRatingStarRatingReview = rootView.findViewById(id);
            if (componentReviewRatingStarRatingReview == null) {
                break missingId;
            }

            id = R.id.component_review_rating_title;
            TextView componentReviewRatingTitle = rootView.findViewById(id);
            if (componentReviewRatingTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new UalaAuthComponentReviewRatingBinding((LinearLayout) rootView,
                    componentReviewRatingDot, componentReviewRatingStarRatingReview,
                    componentReviewRatingTitle);
        }
        // The resource name of the failing id becomes part of the NullPointerException text,
        // naming the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
