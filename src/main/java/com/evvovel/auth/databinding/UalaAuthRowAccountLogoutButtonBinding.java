/*
 * Binds a row layout whose RelativeLayout root holds one required TextView. Callers either inflate
 * the layout, optionally under a parent, or pass an existing root to bind. Both paths end in bind,
 * which looks the child up by ID and throws a NullPointerException naming the ID when it is
 * absent.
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

public final class UalaAuthRowAccountLogoutButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rowAccountLogoutButton;

    private UalaAuthRowAccountLogoutButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowAccountLogoutButton) {
        this.rootView = rootView;
        this.rowAccountLogoutButton = rowAccountLogoutButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without parent layout parameters and stays detached.
     */
    @NonNull
    public static UalaAuthRowAccountLogoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountLogoutButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_account_logout_button, parent, false);
        // Adding after inflation means the method returns a binding for the row itself, not for
        // the parent. A null parent here throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountLogoutButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.row_account_logout_button;
            TextView rowAccountLogoutButton = (TextView) rootView.findViewById(id);
            if (rowAccountLogoutButton != null) {
                return new UalaAuthRowAccountLogoutButtonBinding((RelativeLayout) rootView, rowAccountLogoutButton);
            }
        }
        // getResourceName turns the integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
