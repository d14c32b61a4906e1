/*
 * Binds the round edit-text row layout with an error state, adding two ImageView icons to the
 * margin view and EditText. Both inflate overloads route through bind. bind casts the root and
 * checks ko_icon, margin_view, ok_icon and row_edit_text_edit in that order. The first one absent
 * is reported by resource name in a NullPointerException. The container field is the root itself.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowRoundEditTextErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same reference as rootView, taken from the cast root in bind.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * One of two icon views, found by the ko_icon and ok_icon ids; both must exist for bind to
     * succeed.
     */
    @NonNull
    public final ImageView koIcon;

    @NonNull
    public final View marginView;

    @NonNull
    public final ImageView okIcon;

    @NonNull
    public final EditText rowEditTextEdit;

    /**
     * Private; only bind calls it, with all four children already checked.
     */
    private UalaAuthRowRoundEditTextErrorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView koIcon,
            @NonNull View marginView, @NonNull ImageView okIcon,
            @NonNull EditText rowEditTextEdit) {
        this.rootView = rootView;
        this.container = container;
        this.koIcon = koIcon;
        this.marginView = marginView;
        this.okIcon = okIcon;
        this.rowEditTextEdit = rowEditTextEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowRoundEditTextErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so a true attachToParent relies on a non-null parent for
     * addView.
     */
    @NonNull
    public static UalaAuthRowRoundEditTextErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_round_edit_text_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowRoundEditTextErrorBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException here, before any icon or
            // field lookup.
            LinearLayout container = (LinearLayout) rootView;

            // Order decides what is reported. For example, if ok_icon and row_edit_text_edit are
            // both absent, the break at ok_icon comes first, so ok_icon is named.
            id = R.id.ko_icon;
            ImageView koIcon = rootView.findViewById(id);
            if (koIcon == null) {
                break missingId;
            }

            id = R.id.margin_view;
            View marginView = rootView.findViewById(id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.ok_icon;
            ImageView okIcon = rootView.findViewById(id);
            if (okIcon == null) {
                break missingId;
            }

            id = R.id.row_edit_text_edit;
            EditText rowEditTextEdit = rootView.findViewById(id);
            if (rowEditTextEdit == null) {
                break missingId;
            }

            // The root is passed as both rootView and container.
            return new UalaAuthRowRoundEditTextErrorBinding((LinearLayout) rootView, container,
                    koIcon, marginView, okIcon, rowEditTextEdit);
        }
        // Only the first missing id reaches the message; ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
