/*
 * Binds the uala_auth_component_review layout to typed fields: inflate builds the view tree and
 * passes it to bind, which finds the send ImageButton and the EditText by id. bind either returns
 * a binding holding both views or throws, so callers can use the public final fields and the
 * RelativeLayout from getRoot without null checks.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthComponentReviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton componentReviewSend;

    @NonNull
    public final EditText componentReviewText;

    private UalaAuthComponentReviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton componentReviewSend, @NonNull EditText componentReviewText) {
        this.rootView = rootView;
        this.componentReviewSend = componentReviewSend;
        this.componentReviewText = componentReviewText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthComponentReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthComponentReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root rather than parent, while parent still supplies layout params; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.uala_auth_component_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthComponentReviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before the null check, so breaking out of this block leaves id
        // holding the first view that was not found.
        missingId: {
            id = R.id.component_review_send;
            ImageButton componentReviewSend = rootView.findViewById(id);
            if (componentReviewSend == null) {
                break missingId;
            }

            id = R.id.component_review_text;
            EditText componentReviewText = rootView.findViewById(id);
            if (componentReviewText == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new UalaAuthComponentReviewBinding((RelativeLayout) rootView,
                    componentReviewSend, componentReviewText);
        }
        // getResourceName turns the int id into its package:type/entry name, so with only the send
        // button present the message names component_review_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
