/*
 * Binds a RelativeLayout-rooted row layout to a TextView and two LinearLayout children. Both
 * inflate overloads finish in bind, which checks the three IDs in a fixed order and constructs the
 * binding only when all are present; otherwise it throws with the first missing resource name. The
 * fields are public and final, so callers read the views directly but cannot replace them.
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

public final class UalaAuthRowAccountAppointmentFooterRebookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rowAccountAppointmentFooterRebook;

    @NonNull
    public final LinearLayout rowAccountAppointmentFooterRecap;

    @NonNull
    public final LinearLayout rowAccountAppointmentFooterShare;

    private UalaAuthRowAccountAppointmentFooterRebookBinding(@NonNull RelativeLayout rootView,
                                                             @NonNull TextView rowAccountAppointmentFooterRebook,
                                                             @NonNull LinearLayout rowAccountAppointmentFooterRecap,
                                                             @NonNull LinearLayout rowAccountAppointmentFooterShare) {
        this.rootView = rootView;
        this.rowAccountAppointmentFooterRebook = rowAccountAppointmentFooterRebook;
        this.rowAccountAppointmentFooterRecap = rowAccountAppointmentFooterRecap;
        this.rowAccountAppointmentFooterShare = rowAccountAppointmentFooterShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root carries no LayoutParams from a
     * container.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentFooterRebookBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterRebookBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends only its LayoutParams here; attachToRoot false makes inflate return the
        // layout root, which is attached to the parent manually if asked, and that path requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_footer_rebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterRebookBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it identifies the
        // failure; if the rebook TextView is absent, the recap and share lookups never run and the
        // message names row_account_appointment_footer_rebook.
        int id;
        missingId: {
            id = R.id.row_account_appointment_footer_rebook;
            TextView rowAccountAppointmentFooterRebook = rootView.findViewById(id);
            if (rowAccountAppointmentFooterRebook == null) {
                break missingId;
            }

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

            // If the root is not a RelativeLayout, this cast throws ClassCastException even though
            // every child was found.
            return new UalaAuthRowAccountAppointmentFooterRebookBinding((RelativeLayout) rootView,
                    rowAccountAppointmentFooterRebook, rowAccountAppointmentFooterRecap,
                    rowAccountAppointmentFooterShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
