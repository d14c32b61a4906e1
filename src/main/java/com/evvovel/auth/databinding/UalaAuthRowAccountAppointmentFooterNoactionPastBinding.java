/*
 * Binds a row layout with a RelativeLayout root to two LinearLayout children, one under the recap
 * ID and one under the share ID. inflate creates the view tree and passes its root to bind. bind
 * requires both children and throws NullPointerException carrying the resource name of whichever
 * is missing first.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentFooterNoactionPastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout rowAccountAppointmentFooterRecap;

    @NonNull
    public final LinearLayout rowAccountAppointmentFooterShare;

    private UalaAuthRowAccountAppointmentFooterNoactionPastBinding(@NonNull RelativeLayout rootView,
                                                                   @NonNull LinearLayout rowAccountAppointmentFooterRecap,
                                                                   @NonNull LinearLayout rowAccountAppointmentFooterShare) {
        this.rootView = rootView;
        this.rowAccountAppointmentFooterRecap = rowAccountAppointmentFooterRecap;
        this.rowAccountAppointmentFooterShare = rowAccountAppointmentFooterShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, which leaves the root without container LayoutParams until it is
     * added to a layout.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentFooterNoactionPastBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterNoactionPastBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; the optional attach
        // step below then adds it to the parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_footer_noaction_past, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterNoactionPastBinding bind(@NonNull View rootView) {
        // The ID is assigned before each findViewById, so breaking out leaves id at the absent
        // view; when the recap view is found but the share view is not, the message names
        // row_account_appointment_footer_share.
        int id;
        missingId: {
            id = R.id.row_account_appointment_footer_recap;
            LinearLayout rowAccountAppointmentFooterRecap = rootView.findViewById(id);
            if (rowAccountAppointmentFooterRecap == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_footer_share;
            LinearLayout rowAccountAppointmentFooterShare = rootView.findViewById(id);
            if (rowAccountAppointmentFooterShare == null) {
                break missingId;
            }

            return new UalaAuthRowAccountAppointmentFooterNoactionPastBinding((RelativeLayout) rootView,
                    rowAccountAppointmentFooterRecap, rowAccountAppointmentFooterShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
