/*
 * Binds a RelativeLayout-rooted row layout to its two child views, a LinearLayout and a TextView.
 * The inflate overloads inflate the layout and hand the root to bind, which resolves both IDs in
 * order and fails with an exception naming the first one absent.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentFooterNoactionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout rowAccountAppointmentFooterCall;

    @NonNull
    public final TextView rowAccountAppointmentFooterCallText;

    private UalaAuthRowAccountAppointmentFooterNoactionBinding(@NonNull RelativeLayout rootView,
                                                               @NonNull LinearLayout rowAccountAppointmentFooterCall,
                                                               @NonNull TextView rowAccountAppointmentFooterCallText) {
        this.rootView = rootView;
        this.rowAccountAppointmentFooterCall = rowAccountAppointmentFooterCall;
        this.rowAccountAppointmentFooterCallText = rowAccountAppointmentFooterCallText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root gets no LayoutParams from a container
     * at inflation time.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentFooterNoactionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterNoactionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams; because attachToRoot is false here,
        // the call returns the inflated root, which is then added manually if requested.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_footer_noaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterNoactionBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it names the view that was not
        // found; if row_account_appointment_footer_call is missing, the TextView lookup is skipped
        // and that ID is reported.
        int id;
        missingId: {
            id = R.id.row_account_appointment_footer_call;
            LinearLayout rowAccountAppointmentFooterCall = rootView.findViewById(id);
            if (rowAccountAppointmentFooterCall == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_footer_call_text;
            TextView rowAccountAppointmentFooterCallText = rootView.findViewById(id);
            if (rowAccountAppointmentFooterCallText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root passed to bind is not a
            // RelativeLayout.
            return new UalaAuthRowAccountAppointmentFooterNoactionBinding((RelativeLayout) rootView,
                    rowAccountAppointmentFooterCall, rowAccountAppointmentFooterCallText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
