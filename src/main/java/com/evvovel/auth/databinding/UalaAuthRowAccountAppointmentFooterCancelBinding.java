/*
 * Holds direct references to five child views of an inflated row layout whose root is a
 * RelativeLayout, so callers can reach them without repeated lookups. Both inflate overloads end
 * in bind. bind finds each view by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. Every reference is set once in the private constructor
 * and is non-null afterwards.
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

public final class UalaAuthRowAccountAppointmentFooterCancelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout rightActionContainer;

    @NonNull
    public final LinearLayout rowAccountAppointmentFooterCall;

    @NonNull
    public final TextView rowAccountAppointmentFooterCallText;

    @NonNull
    public final TextView rowAccountAppointmentFooterCancel;

    @NonNull
    public final TextView rowAccountAppointmentFooterEdit;

    private UalaAuthRowAccountAppointmentFooterCancelBinding(@NonNull RelativeLayout rootView,
                                                             @NonNull LinearLayout rightActionContainer, @NonNull LinearLayout rowAccountAppointmentFooterCall,
                                                             @NonNull TextView rowAccountAppointmentFooterCallText,
                                                             @NonNull TextView rowAccountAppointmentFooterCancel,
                                                             @NonNull TextView rowAccountAppointmentFooterEdit) {
        this.rootView = rootView;
        this.rightActionContainer = rightActionContainer;
        this.rowAccountAppointmentFooterCall = rowAccountAppointmentFooterCall;
        this.rowAccountAppointmentFooterCallText = rowAccountAppointmentFooterCallText;
        this.rowAccountAppointmentFooterCancel = rowAccountAppointmentFooterCancel;
        this.rowAccountAppointmentFooterEdit = rowAccountAppointmentFooterEdit;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
     * attributes are not applied until the view is added to a container.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentFooterCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterCancelBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent; the parent is passed only to produce matching LayoutParams, and attaching is
        // done below.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_footer_cancel, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentFooterCancelBinding bind(@NonNull View rootView) {
        // Each step stores the ID before its lookup, so a break out of the labeled block leaves id
        // at the missing one; for example, if right_action_container is found but
        // row_account_appointment_footer_call is not, id holds the latter and the three lookups
        // after it never run.
        int id;
        missingId: {
            id = R.id.right_action_container;
            LinearLayout rightActionContainer = rootView.findViewById(id);
            if (rightActionContainer == null) {
                break missingId;
            }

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

            id = R.id.row_account_appointment_footer_cancel;
            TextView rowAccountAppointmentFooterCancel = rootView.findViewById(id);
            if (rowAccountAppointmentFooterCancel == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_footer_edit;
            TextView rowAccountAppointmentFooterEdit = rootView.findViewById(id);
            if (rowAccountAppointmentFooterEdit == null) {
                break missingId;
            }

            return new UalaAuthRowAccountAppointmentFooterCancelBinding((RelativeLayout) rootView,
                    rightActionContainer, rowAccountAppointmentFooterCall, rowAccountAppointmentFooterCallText,
                    rowAccountAppointmentFooterCancel, rowAccountAppointmentFooterEdit);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
