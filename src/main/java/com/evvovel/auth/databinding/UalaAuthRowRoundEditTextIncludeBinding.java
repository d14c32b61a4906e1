/*
 * Binds the included round edit-text row layout: a root LinearLayout, a margin view and an
 * EditText. Both inflate overloads hand the root to bind. bind casts the root, then looks up
 * margin_view and row_edit_text_edit in that order, and the first absent one is reported by
 * resource name in a NullPointerException. The container field and the root are one object.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowRoundEditTextIncludeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the cast root in bind, not from a lookup, so it equals rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View marginView;

    @NonNull
    public final EditText rowEditTextEdit;

    /**
     * Private; instances exist only after bind has found both children.
     */
    private UalaAuthRowRoundEditTextIncludeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull View marginView,
            @NonNull EditText rowEditTextEdit) {
        this.rootView = rootView;
        this.container = container;
        this.marginView = marginView;
        this.rowEditTextEdit = rowEditTextEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowRoundEditTextIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, and addView attaches afterwards, so attachToParent true needs
     * a non-null parent.
     */
    @NonNull
    public static UalaAuthRowRoundEditTextIncludeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_round_edit_text_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowRoundEditTextIncludeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // Casting before the lookups makes a root of another type fail with ClassCastException
            // first.
            LinearLayout container = (LinearLayout) rootView;

            // With margin_view absent, the edit field is not looked up and margin_view is the name
            // reported.
            id = R.id.margin_view;
            View marginView = rootView.findViewById(id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.row_edit_text_edit;
            // A view with this id of a class other than EditText throws ClassCastException on
            // assignment.
            EditText rowEditTextEdit = rootView.findViewById(id);
            if (rowEditTextEdit == null) {
                break missingId;
            }

            return new UalaAuthRowRoundEditTextIncludeBinding((LinearLayout) rootView, container,
                    marginView, rowEditTextEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
