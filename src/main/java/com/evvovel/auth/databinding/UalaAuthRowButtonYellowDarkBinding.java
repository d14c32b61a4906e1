/*
 * Binds a button row with the same shape as the other button binding: a RelativeLayout root and
 * one TextView under the text ID, inflated from its own layout resource. inflate builds the tree
 * and passes it to bind. bind returns a binding when the text view exists and otherwise throws a
 * NullPointerException naming the ID.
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

public final class UalaAuthRowButtonYellowDarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    private UalaAuthRowButtonYellowDarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowButtonYellowDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowButtonYellowDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Differs from the other button binding only in this layout resource; the bind steps and
        // the text ID are the same.
        View root = inflater.inflate(R.layout.uala_auth_row_button_yellow_dark, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while the parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowButtonYellowDarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text != null) {
                // Returns as soon as the text view is found. Otherwise control falls through to
                // the error path with id still holding the text ID.
                return new UalaAuthRowButtonYellowDarkBinding((RelativeLayout) rootView, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
