/*
 * Binds the round edit-text row layout: a root LinearLayout, a margin view and an EditText. Both
 * inflate overloads hand the inflated root to bind. bind casts the root, then looks up margin_view
 * and row_edit_text_edit in that order, and the first one absent is reported by resource name in a
 * NullPointerException.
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

public final class UalaAuthRowRoundEditTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the cast root in bind, so it refers to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View marginView;

    @NonNull
    public final EditText rowEditTextEdit;

    /**
     * Private; only bind constructs it, once both children are found.
     */
    private UalaAuthRowRoundEditTextBinding(@NonNull LinearLayout rootView,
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
    public static UalaAuthRowRoundEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, and addView does it afterwards, so attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static UalaAuthRowRoundEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_round_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowRoundEditTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException first.
            LinearLayout container = (LinearLayout) rootView;

            // If margin_view is absent, row_edit_text_edit is never looked up and the message
            // names margin_view.
            id = R.id.margin_view;
            View marginView = rootView.findViewById(id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.row_edit_text_edit;
            // A view with this id that is not an EditText fails the narrowing assignment with
            // ClassCastException.
            EditText rowEditTextEdit = rootView.findViewById(id);
            if (rowEditTextEdit == null) {
                break missingId;
            }

            return new UalaAuthRowRoundEditTextBinding((LinearLayout) rootView, container,
                    marginView, rowEditTextEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
