/*
 * Binds a button row layout made of a RelativeLayout root and one TextView found under the plain
 * text ID. inflate builds the tree from the layout resource and passes it to bind. bind throws a
 * NullPointerException with the ID's resource name when that TextView is absent.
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

public final class UalaAuthRowButtonYellowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    private UalaAuthRowButtonYellowBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowButtonYellowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the parent may be null. When it is true, the row is added to the
     * parent after inflation, and the method still returns a binding for the row rather than the
     * parent.
     */
    @NonNull
    public static UalaAuthRowButtonYellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_button_yellow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowButtonYellowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches only the tree under this root, so a view with the same text ID
            // in another layout is never matched here.
            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text != null) {
                // The root cast to RelativeLayout throws ClassCastException for a root of any
                // other type.
                return new UalaAuthRowButtonYellowBinding((RelativeLayout) rootView, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
