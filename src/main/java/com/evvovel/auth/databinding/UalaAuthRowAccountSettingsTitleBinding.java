/*
 * Binds a row layout that holds only a title TextView under a RelativeLayout root. Inflation runs
 * through the three-argument inflate, which builds the tree and passes it to bind. bind returns a
 * binding when the title is found by ID; otherwise it throws a NullPointerException naming that
 * ID.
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

public final class UalaAuthRowAccountSettingsTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up with the same R.id value as the title in the settings row binding. Each lookup
     * only searches the tree under the root it is given.
     */
    @NonNull
    public final TextView rowAccountSettingsTitle;

    private UalaAuthRowAccountSettingsTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowAccountSettingsTitle) {
        this.rootView = rootView;
        this.rowAccountSettingsTitle = rowAccountSettingsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowAccountSettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountSettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachment happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.uala_auth_row_account_settings_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountSettingsTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.row_account_settings_title;
            TextView rowAccountSettingsTitle = (TextView) rootView.findViewById(id);
            if (rowAccountSettingsTitle != null) {
                return new UalaAuthRowAccountSettingsTitleBinding((RelativeLayout) rootView, rowAccountSettingsTitle);
            }
        }
        // Reached only when the title lookup returned null, so the message always names the title
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
