/*
 * Binds the phone-verify-code row layout to typed fields: a root LinearLayout and four
 * FontTextView children. Both inflate overloads pass the inflated root to bind. bind casts the
 * root, then looks up the four text views in a fixed order, and the first absent one is reported
 * by resource name in a NullPointerException. The container field is the root itself, not a
 * separate child.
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

public final class UalaAuthRowPhoneVerifyCodeBinding implements ViewBinding {
    /**
     * Root of the row and the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the cast root in bind, so it is identical to rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FontTextView rowPhoneVerifyCode;

    @NonNull
    public final FontTextView rowPhoneVerifyCodeText;

    @NonNull
    public final FontTextView rowPhoneVerifyTitle1;

    @NonNull
    public final FontTextView rowPhoneVerifyTitle2;

    /**
     * Private; instances are built only by bind, after all four text views are found.
     */
    private UalaAuthRowPhoneVerifyCodeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull FontTextView rowPhoneVerifyCode,
            @NonNull FontTextView rowPhoneVerifyCodeText,
            @NonNull FontTextView rowPhoneVerifyTitle1,
            @NonNull FontTextView rowPhoneVerifyTitle2) {
        this.rootView = rootView;
        this.container = container;
        this.rowPhoneVerifyCode = rowPhoneVerifyCode;
        this.rowPhoneVerifyCodeText = rowPhoneVerifyCodeText;
        this.rowPhoneVerifyTitle1 = rowPhoneVerifyTitle1;
        this.rowPhoneVerifyTitle2 = rowPhoneVerifyTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the parent only shapes layout parameters. addView attaches the
     * root afterwards, and it needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static UalaAuthRowPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_phone_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowPhoneVerifyCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            // Casting first means a root of the wrong type throws ClassCastException before any id
            // lookup.
            LinearLayout container = (LinearLayout) rootView;

            // The lookup order is code, code text, title 1, title 2. For example, if both titles
            // are missing, the message names row_phone_verify_title_1.
            id = R.id.row_phone_verify_code;
            // The assignment narrows findViewById's result to FontTextView, so a view with this id
            // but another class throws ClassCastException.
            FontTextView rowPhoneVerifyCode = rootView.findViewById(id);
            if (rowPhoneVerifyCode == null) {
                break missingId;
            }

            id = R.id.row_phone_verify_code_text;
            FontTextView rowPhoneVerifyCodeText = rootView.findViewById(id);
            if (rowPhoneVerifyCodeText == null) {
                break missingId;
            }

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

            // The root reference goes in twice, as rootView and as container.
            return new UalaAuthRowPhoneVerifyCodeBinding((LinearLayout) rootView, container,
                    rowPhoneVerifyCode, rowPhoneVerifyCodeText, rowPhoneVerifyTitle1,
                    rowPhoneVerifyTitle2);
        }
        // id still holds the value that triggered the break, so this resolves the name of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
