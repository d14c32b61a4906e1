/*
 * Binds the uala_auth_component_star_rating layout to five ImageView fields, one to five, plus its
 * LinearLayout root. inflate creates the view tree and calls bind, which requires all five images
 * and otherwise throws with the missing id. The star-rating-review binding looks up the same five
 * id constants, so a tree holding those ids under a LinearLayout root could be bound by either
 * class.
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

public final class UalaAuthComponentStarRatingBinding implements ViewBinding {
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

    private UalaAuthComponentStarRatingBinding(@NonNull LinearLayout rootView,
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
    public static UalaAuthComponentStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthComponentStarRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; the manual addView
        // below then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.uala_auth_component_star_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthComponentStarRatingBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in alphabetical field order, five, four, one, three, two, not numeric order;
        // with one and two both missing, id stops at R.id.one and the message names one.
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

            // Arguments follow the same alphabetical order as the constructor; all five are
            // ImageViews, so swapping two of them still compiles and silently binds the wrong
            // image to a field.
            return new UalaAuthComponentStarRatingBinding((LinearLayout) rootView, five, four, one,
                    three, two);
        }
        // Converts the failing int id into its resource name so the thrown message says which
        // image view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
