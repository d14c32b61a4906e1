/*
 * Gives typed access to the TextView of a row layout by looking it up once and keeping the
 * reference in a final field. Inflation and binding are separate steps. inflate builds the view
 * tree from the layout resource, and bind can also be called on its own for an existing tree; it
 * checks for the child and throws if it is absent.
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

public final class UalaAuthRowAccountPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Never null in a returned binding, because bind throws rather than build a binding without
     * this view.
     */
    @NonNull
    public final TextView rowAccountPassword;

    private UalaAuthRowAccountPasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowAccountPassword) {
        this.rootView = rootView;
        this.rowAccountPassword = rowAccountPassword;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only while attachToParent is false.
     */
    @NonNull
    public static UalaAuthRowAccountPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_account_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.row_account_password;
            TextView rowAccountPassword = (TextView) rootView.findViewById(id);
            if (rowAccountPassword != null) {
                // The cast assumes the layout root is a RelativeLayout; any other root type fails
                // here with ClassCastException.
                return new UalaAuthRowAccountPasswordBinding((RelativeLayout) rootView, rowAccountPassword);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
