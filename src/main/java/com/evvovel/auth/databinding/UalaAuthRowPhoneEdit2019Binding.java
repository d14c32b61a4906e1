/*
 * Binds the phone-edit row layout to typed fields, including two FontEditText inputs, two
 * separators and a FontTextView title. Both inflate overloads route through bind, so a binding
 * exists only when every listed descendant was found. bind checks eight descendants in a fixed
 * order, and the first absent one is reported by resource name in a NullPointerException. The root
 * itself fills both rootView and container, so those two fields hold the same LinearLayout.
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

import de.morrox.fontinator.FontEditText;
import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowPhoneEdit2019Binding implements ViewBinding {
    /**
     * Root of the row; getRoot returns this reference.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind sets it from the cast root, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout hidden1;

    @NonNull
    public final LinearLayout hidden2;

    @NonNull
    public final View marginView;

    @NonNull
    public final FontEditText rowPhoneEditEditable;

    @NonNull
    public final FontEditText rowPhoneEditEditablePrefix;

    @NonNull
    public final View rowPhoneEditSeparator;

    @NonNull
    public final View rowPhoneEditSeparatorPrefix;

    @NonNull
    public final FontTextView rowPhoneEditTitle;

    /**
     * Private; only bind calls it, passing views already checked for null.
     */
    private UalaAuthRowPhoneEdit2019Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout hidden1,
            @NonNull LinearLayout hidden2, @NonNull View marginView,
            @NonNull FontEditText rowPhoneEditEditable,
            @NonNull FontEditText rowPhoneEditEditablePrefix,
            @NonNull View rowPhoneEditSeparator, @NonNull View rowPhoneEditSeparatorPrefix,
            @NonNull FontTextView rowPhoneEditTitle) {
        this.rootView = rootView;
        this.container = container;
        this.hidden1 = hidden1;
        this.hidden2 = hidden2;
        this.marginView = marginView;
        this.rowPhoneEditEditable = rowPhoneEditEditable;
        this.rowPhoneEditEditablePrefix = rowPhoneEditEditablePrefix;
        this.rowPhoneEditSeparator = rowPhoneEditSeparator;
        this.rowPhoneEditSeparatorPrefix = rowPhoneEditSeparatorPrefix;
        this.rowPhoneEditTitle = rowPhoneEditTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and no attaching.
     */
    @NonNull
    public static UalaAuthRowPhoneEdit2019Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView does the attaching instead, so a true
     * attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static UalaAuthRowPhoneEdit2019Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_phone_edit_2019, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowPhoneEdit2019Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before a single id is checked.
            LinearLayout container = (LinearLayout) rootView;

            // The lookups run in this order: hidden1, hidden2, margin_view, the two editables, the
            // two separators, then the title. If both hidden2 and the title are absent, only
            // hidden2 is reported, because its break comes first.
            id = R.id.hidden1;
            LinearLayout hidden1 = rootView.findViewById(id);
            if (hidden1 == null) {
                break missingId;
            }

            id = R.id.hidden2;
            LinearLayout hidden2 = rootView.findViewById(id);
            if (hidden2 == null) {
                break missingId;
            }

            id = R.id.margin_view;
            View marginView = rootView.findViewById(id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.row_phone_edit_editable;
            // findViewById returns a generic type that is narrowed by this assignment. A view with
            // this id but of another class fails with ClassCastException, not the missing-view
            // error.
            FontEditText rowPhoneEditEditable = rootView.findViewById(id);
            if (rowPhoneEditEditable == null) {
                break missingId;
            }

            id = R.id.row_phone_edit_editable_prefix;
            FontEditText rowPhoneEditEditablePrefix = rootView.findViewById(id);
            if (rowPhoneEditEditablePrefix == null) {
                break missingId;
            }

            id = R.id.row_phone_edit_separator;
            View rowPhoneEditSeparator = rootView.findViewById(id);
            if (rowPhoneEditSeparator == null) {
                break missingId;
            }

            id = R.id.row_phone_edit_separator_prefix;
            View rowPhoneEditSeparatorPrefix = rootView.findViewById(id);
            if (rowPhoneEditSeparatorPrefix == null) {
                break missingId;
            }

            id = R.id.row_phone_edit_title;
            FontTextView rowPhoneEditTitle = rootView.findViewById(id);
            if (rowPhoneEditTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as container, so both fields
            // share one reference.
            return new UalaAuthRowPhoneEdit2019Binding((LinearLayout) rootView, container, hidden1,
                    hidden2, marginView, rowPhoneEditEditable, rowPhoneEditEditablePrefix,
                    rowPhoneEditSeparator, rowPhoneEditSeparatorPrefix, rowPhoneEditTitle);
        }
        // The exception carries only the first missing id; later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
