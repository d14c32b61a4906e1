/*
 * Binds the phone-verify-request row layout: a root LinearLayout and three FontTextView children.
 * Both inflate overloads funnel into bind. bind casts the root and then checks the two titles and
 * the verify text in that order. The first one absent ends the checks and is reported by resource
 * name in a NullPointerException; otherwise the binding is built.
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

public final class UalaAuthRowPhoneVerifyRequestBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the cast root rather than found by id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FontTextView rowPhoneVerifyTitle1;

    @NonNull
    public final FontTextView rowPhoneVerifyTitle2;

    @NonNull
    public final FontTextView rowPhoneVerifyVerifyText;

    /**
     * Private; only bind creates instances, and only with every view present.
     */
    private UalaAuthRowPhoneVerifyRequestBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull FontTextView rowPhoneVerifyTitle1,
            @NonNull FontTextView rowPhoneVerifyTitle2,
            @NonNull FontTextView rowPhoneVerifyVerifyText) {
        this.rootView = rootView;
        this.container = container;
        this.rowPhoneVerifyTitle1 = rowPhoneVerifyTitle1;
        this.rowPhoneVerifyTitle2 = rowPhoneVerifyTitle2;
        this.rowPhoneVerifyVerifyText = rowPhoneVerifyVerifyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowPhoneVerifyRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, and attaching is done by addView. A true attachToParent
     * therefore requires a non-null parent.
     */
    @NonNull
    public static UalaAuthRowPhoneVerifyRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_phone_verify_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowPhoneVerifyRequestBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // The root is cast before the lookups, so a non-LinearLayout root fails with
            // ClassCastException ahead of any missing-id check.
            LinearLayout container = (LinearLayout) rootView;

            // Order is title 1, title 2, verify text. If only the verify text is absent, both
            // titles are found and id ends as R.id.row_phone_verify_verify_text.
            id = R.id.row_phone_verify_title_1;
            FontTextView rowPhoneVerifyTitle1 = rootView.findViewById(id);
            if (rowPhoneVerifyTitle1 == null) {
                break missingId;
            }

            id = R.id.row_phone_verify_title_2;
            FontTextView rowPhoneVerifyTitle2 = rootView.findViewById(id);
            if (rowPhoneVerifyTitle2 == null) {
                break missingId;
            }

            id = R.id.row_phone_verify_verify_text;
            FontTextView rowPhoneVerifyVerifyText = rootView.findViewById(id);
            if (rowPhoneVerifyVerifyText == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootView and as container.
            return new UalaAuthRowPhoneVerifyRequestBinding((LinearLayout) rootView, container,
                    rowPhoneVerifyTitle1, rowPhoneVerifyTitle2, rowPhoneVerifyVerifyText);
        }
        // The resource name in the message is in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
