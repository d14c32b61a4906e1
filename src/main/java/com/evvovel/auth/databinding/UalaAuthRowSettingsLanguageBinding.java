/*
 * Binds the settings-language row layout: a RelativeLayout root with an ImageView icon and two
 * TextViews. Both inflate overloads route the inflated root into bind. bind looks up icon, text
 * and title in that order, and the first absent one is reported by resource name in a
 * NullPointerException. Otherwise the root is cast and the binding is built.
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

public final class UalaAuthRowSettingsLanguageBinding implements ViewBinding {
    /**
     * Root of the row; getRoot returns it typed as RelativeLayout rather than LinearLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    /**
     * Private; reached only through bind, once all three children are found.
     */
    private UalaAuthRowSettingsLanguageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so attaching is left to addView, which needs a non-null
     * parent when attachToParent is true.
     */
    @NonNull
    public static UalaAuthRowSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_settings_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowSettingsLanguageBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // For example, if icon is found but text is not, id holds R.id.text at the break and
            // title is never looked up.
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all lookups, so a root of another type fails
            // here with ClassCastException.
            return new UalaAuthRowSettingsLanguageBinding((RelativeLayout) rootView, icon, text,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
