/*
 * Binds a row layout whose LinearLayout root holds three entries, each made of a container, a
 * check image and a text, plus a title text. bind fetches all ten child views by ID in a fixed
 * order: email first, then push, then SMS, then the title. It stops at the first absent view and
 * throws a NullPointerException naming its resource. The private constructor runs only when all
 * ten are found, so every public field of a returned binding is set. The two inflate overloads
 * differ only in whether a parent supplies layout parameters and receives the new root.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountServiceCommunicationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The email check image and text are looked up from the root, not from this container, so they
     * only need to be somewhere under the root.
     */
    @NonNull
    public final LinearLayout rowAccountServiceCommunicationsEmail;

    @NonNull
    public final ImageView rowAccountServiceCommunicationsEmailCheck;

    @NonNull
    public final TextView rowAccountServiceCommunicationsEmailText;

    /**
     * Looked up right after the three email views; the same container, check and text triple then
     * repeats for SMS.
     */
    @NonNull
    public final LinearLayout rowAccountServiceCommunicationsPush;

    @NonNull
    public final ImageView rowAccountServiceCommunicationsPushCheck;

    @NonNull
    public final TextView rowAccountServiceCommunicationsPushText;

    @NonNull
    public final LinearLayout rowAccountServiceCommunicationsSms;

    @NonNull
    public final ImageView rowAccountServiceCommunicationsSmsCheck;

    @NonNull
    public final TextView rowAccountServiceCommunicationsSmsText;

    /**
     * This is the last ID checked in bind, so it is reported only when all nine entry views were
     * found.
     */
    @NonNull
    public final TextView rowAccountServiceCommunicationsTitle;

    /**
     * Takes the root plus the ten children in the order bind found them. Because it is private, a
     * binding can only come from bind with all views present.
     */
    private UalaAuthRowAccountServiceCommunicationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowAccountServiceCommunicationsEmail, @NonNull ImageView rowAccountServiceCommunicationsEmailCheck, @NonNull TextView rowAccountServiceCommunicationsEmailText, @NonNull LinearLayout rowAccountServiceCommunicationsPush, @NonNull ImageView rowAccountServiceCommunicationsPushCheck, @NonNull TextView rowAccountServiceCommunicationsPushText, @NonNull LinearLayout rowAccountServiceCommunicationsSms, @NonNull ImageView rowAccountServiceCommunicationsSmsCheck, @NonNull TextView rowAccountServiceCommunicationsSmsText, @NonNull TextView rowAccountServiceCommunicationsTitle) {
        this.rootView = rootView;
        this.rowAccountServiceCommunicationsEmail = rowAccountServiceCommunicationsEmail;
        this.rowAccountServiceCommunicationsEmailCheck = rowAccountServiceCommunicationsEmailCheck;
        this.rowAccountServiceCommunicationsEmailText = rowAccountServiceCommunicationsEmailText;
        this.rowAccountServiceCommunicationsPush = rowAccountServiceCommunicationsPush;
        this.rowAccountServiceCommunicationsPushCheck = rowAccountServiceCommunicationsPushCheck;
        this.rowAccountServiceCommunicationsPushText = rowAccountServiceCommunicationsPushText;
        this.rowAccountServiceCommunicationsSms = rowAccountServiceCommunicationsSms;
        this.rowAccountServiceCommunicationsSmsCheck = rowAccountServiceCommunicationsSmsCheck;
        this.rowAccountServiceCommunicationsSmsText = rowAccountServiceCommunicationsSmsText;
        this.rowAccountServiceCommunicationsTitle = rowAccountServiceCommunicationsTitle;
    }

    /**
     * Returns the root as LinearLayout rather than plain View, so callers can use LinearLayout
     * methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthRowAccountServiceCommunicationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then attaches by hand when asked. A null parent with
     * attachToParent true throws at addView.
     */
    @NonNull
    public static UalaAuthRowAccountServiceCommunicationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_account_service_communications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountServiceCommunicationsBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so on a break id names the failing view. For
        // example, if the email container and its check exist but the email text does not, the
        // message reports the email text ID, and the push and SMS views are never looked up.
        missingId: {
            id = R.id.row_account_service_communications_email;
            LinearLayout rowAccountServiceCommunicationsEmail = (LinearLayout) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsEmail == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_email_check;
            ImageView rowAccountServiceCommunicationsEmailCheck = (ImageView) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsEmailCheck == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_email_text;
            TextView rowAccountServiceCommunicationsEmailText = (TextView) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsEmailText == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_push;
            LinearLayout rowAccountServiceCommunicationsPush = (LinearLayout) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsPush == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_push_check;
            ImageView rowAccountServiceCommunicationsPushCheck = (ImageView) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsPushCheck == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_push_text;
            TextView rowAccountServiceCommunicationsPushText = (TextView) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsPushText == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_sms;
            LinearLayout rowAccountServiceCommunicationsSms = (LinearLayout) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsSms == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_sms_check;
            ImageView rowAccountServiceCommunicationsSmsCheck = (ImageView) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsSmsCheck == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_sms_text;
            TextView rowAccountServiceCommunicationsSmsText = (TextView) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsSmsText == null) {
                break missingId;
            }
            id = R.id.row_account_service_communications_title;
            TextView rowAccountServiceCommunicationsTitle = (TextView) rootView.findViewById(id);
            if (rowAccountServiceCommunicationsTitle == null) {
                break missingId;
            }
            // All ten lookups succeeded. The root cast to LinearLayout throws ClassCastException
            // if the bound view has another type.
            return new UalaAuthRowAccountServiceCommunicationsBinding((LinearLayout) rootView, rowAccountServiceCommunicationsEmail, rowAccountServiceCommunicationsEmailCheck, rowAccountServiceCommunicationsEmailText, rowAccountServiceCommunicationsPush, rowAccountServiceCommunicationsPushCheck, rowAccountServiceCommunicationsPushText, rowAccountServiceCommunicationsSms, rowAccountServiceCommunicationsSmsCheck, rowAccountServiceCommunicationsSmsText, rowAccountServiceCommunicationsTitle);
        }
        // getResourceName resolves the integer ID to its package-qualified name for the message.
        // It throws Resources.NotFoundException itself if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
