/*
 * Binds the uala_auth_component_star_rating_review layout: bind finds five ImageViews by the ids
 * five, four, one, three and two and keeps them, with the LinearLayout root, in final fields.
 * inflate is the usual entry, producing the tree and handing it to bind; a caller holding an
 * existing view calls bind directly. Either every image is found and a binding is returned, or a
 * NullPointerException names the missing id.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthComponentStarRatingReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView five;

    @NonNull
    public final ImageView four;

    @NonNull
    public final ImageView one;

    @NonNull
    public final ImageView three;

    @NonNull
    public final ImageView two;

    /**
     * Parameters are all ImageView in alphabetical order, so a call with two arguments exchanged
     * compiles and maps images to the wrong fields.
     */
    private UalaAuthComponentStarRatingReviewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView five, @NonNull ImageView four, @NonNull ImageView one,
            @NonNull ImageView three, @NonNull ImageView two) {
        this.rootView = rootView;
        this.five = five;
        this.four = four;
        this.one = one;
        this.three = three;
        this.two = two;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthComponentStarRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthComponentStarRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout root needs attachToRoot false here; attaching is done separately by
        // addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.uala_auth_component_star_rating_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthComponentStarRatingReviewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it on the first missing view;
        // for example, a layout lacking only three reports R.id.three even though two is checked
        // after it.
        missingId: {
            id = R.id.five;
            ImageView five = rootView.findViewById(id);
            if (five == null) {
                break missingId;
            }

            id = R.id.four;
            ImageView four = rootView.findViewById(id);
            if (four == null) {
                break missingId;
            }

            id = R.id.one;
            ImageView one = rootView.findViewById(id);
            if (one == null) {
                break missingId;
            }

            id = R.id.three;
            ImageView three = rootView.findViewById(id);
            if (three == null) {
                break missingId;
            }

            id = R.id.two;
            ImageView two = rootView.findViewById(id);
            if (two == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new UalaAuthComponentStarRatingReviewBinding((LinearLayout) rootView, five, four,
                    one, three, two);
        }
        // The resource name, not the raw int, goes into the message so the missing view can be
        // identified from the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
