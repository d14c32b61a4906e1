/*
 * Holds the root of a row layout together with its one TextView, found by ID once at bind time.
 * The inflate overloads build the tree and then call bind. bind returns the binding when that view
 * exists; otherwise it throws a NullPointerException carrying the missing ID's resource name.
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

public final class UalaAuthRowAccountDeleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rowAccountDeleteButton;

    private UalaAuthRowAccountDeleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowAccountDeleteButton) {
        this.rootView = rootView;
        this.rowAccountDeleteButton = rowAccountDeleteButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.uala_auth_row_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountDeleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.row_account_delete_button;
            TextView rowAccountDeleteButton = (TextView) rootView.findViewById(id);
            // Only a non-null lookup returns. Falling out of the block reaches the error path with
            // id still set to the button ID.
            if (rowAccountDeleteButton != null) {
                return new UalaAuthRowAccountDeleteBinding((RelativeLayout) rootView, rowAccountDeleteButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
