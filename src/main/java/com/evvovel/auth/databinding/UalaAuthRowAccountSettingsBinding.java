/*
 * Binds a row layout that has two ImageViews and a title TextView under a RelativeLayout root.
 * bind looks up the close image, the open image and the title, in that order. It keeps the ID of
 * the current lookup, so the NullPointerException it throws names the first missing view. Both
 * inflate overloads feed their new root into bind, so no binding is returned with an unset field.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The close and open images are separate views with separate IDs. This class does not switch
     * between them; it only exposes both.
     */
    @NonNull
    public final ImageView rowAccountSettingsClose;

    @NonNull
    public final ImageView rowAccountSettingsOpen;

    @NonNull
    public final TextView rowAccountSettingsTitle;

    private UalaAuthRowAccountSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rowAccountSettingsClose, @NonNull ImageView rowAccountSettingsOpen, @NonNull TextView rowAccountSettingsTitle) {
        this.rootView = rootView;
        this.rowAccountSettingsClose = rowAccountSettingsClose;
        this.rowAccountSettingsOpen = rowAccountSettingsOpen;
        this.rowAccountSettingsTitle = rowAccountSettingsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read the last ID
        // tried.
        int id;
        missingId: {
            id = R.id.row_account_settings_close;
            ImageView rowAccountSettingsClose = (ImageView) rootView.findViewById(id);
            if (rowAccountSettingsClose == null) {
                break missingId;
            }
            id = R.id.row_account_settings_open;
            ImageView rowAccountSettingsOpen = (ImageView) rootView.findViewById(id);
            if (rowAccountSettingsOpen == null) {
                break missingId;
            }
            id = R.id.row_account_settings_title;
            TextView rowAccountSettingsTitle = (TextView) rootView.findViewById(id);
            if (rowAccountSettingsTitle == null) {
                break missingId;
            }
            // Reaching here means all three lookups returned non-null, so every constructor
            // argument is set.
            return new UalaAuthRowAccountSettingsBinding((RelativeLayout) rootView, rowAccountSettingsClose, rowAccountSettingsOpen, rowAccountSettingsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
