/*
 * Binds a row layout whose LinearLayout root contains one FontTextView. The root is exposed twice,
 * through getRoot and through the container field. bind throws a NullPointerException naming the
 * ID only when the FontTextView cannot be found under the root.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowAlreadyUsedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself into this field rather than looking up a
     * child ID.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FontTextView rowAlreadyUsed;

    private UalaAuthRowAlreadyUsedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull FontTextView rowAlreadyUsed) {
        this.rootView = rootView;
        this.container = container;
        this.rowAlreadyUsed = rowAlreadyUsed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowAlreadyUsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAlreadyUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the addView below does the attaching,
        // and it throws if the parent is null.
        View root = inflater.inflate(R.layout.uala_auth_row_already_used, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAlreadyUsedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is no ID lookup and no null check for the container. A root that is not a
            // LinearLayout fails here with ClassCastException before the text lookup runs.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.row_already_used;
            FontTextView rowAlreadyUsed = (FontTextView) rootView.findViewById(id);
            // Only the text view can send control to the error path, so id always names it there.
            if (rowAlreadyUsed != null) {
                return new UalaAuthRowAlreadyUsedBinding((LinearLayout) rootView, container, rowAlreadyUsed);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
