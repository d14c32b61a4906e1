/*
 * Binds the selection row layout: a root LinearLayout holding an AppCompatRadioButton and a
 * TextView. Both inflate overloads pass the inflated root to bind. bind looks up the radio and
 * then the text by id, and the first absent one is reported by resource name in a
 * NullPointerException.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowSelectionBinding implements ViewBinding {
    /**
     * Root of the row; getRoot returns it as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatRadioButton radio;

    @NonNull
    public final TextView text;

    /**
     * Private; only bind builds instances, after both children are found.
     */
    private UalaAuthRowSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatRadioButton radio, @NonNull TextView text) {
        this.rootView = rootView;
        this.radio = radio;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. A true attachToParent attaches through addView, so the parent must
     * be non-null in that case.
     */
    @NonNull
    public static UalaAuthRowSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowSelectionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // If both views are absent, the radio is checked first, so the message names radio.
            id = R.id.radio;
            AppCompatRadioButton radio = rootView.findViewById(id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups, so a root of another type passes the
            // id checks and then throws ClassCastException.
            return new UalaAuthRowSelectionBinding((LinearLayout) rootView, radio, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
