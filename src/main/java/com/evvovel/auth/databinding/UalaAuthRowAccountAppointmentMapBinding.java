/*
 * Binds a RelativeLayout-rooted row layout to two TextViews, an ImageView and a MapView from the
 * maps.wrapper package. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves the four IDs in order and builds the binding only when all are found; otherwise it
 * throws, naming the first absent ID. The references are final and set once, in the private
 * constructor.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import maps.wrapper.MapView;

public final class UalaAuthRowAccountAppointmentMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rowAccountAppointmentAddressGrey;

    @NonNull
    public final TextView rowAccountAppointmentMapAddressBlack;

    @NonNull
    public final ImageView rowAccountAppointmentMapButton;

    @NonNull
    public final MapView rowAccountAppointmentMapLitemap;

    /**
     * Private, so every instance comes from bind after all four lookups succeeded.
     */
    private UalaAuthRowAccountAppointmentMapBinding(@NonNull RelativeLayout rootView,
                                                    @NonNull TextView rowAccountAppointmentAddressGrey,
                                                    @NonNull TextView rowAccountAppointmentMapAddressBlack,
                                                    @NonNull ImageView rowAccountAppointmentMapButton,
                                                    @NonNull MapView rowAccountAppointmentMapLitemap) {
        this.rootView = rootView;
        this.rowAccountAppointmentAddressGrey = rowAccountAppointmentAddressGrey;
        this.rowAccountAppointmentMapAddressBlack = rowAccountAppointmentMapAddressBlack;
        this.rowAccountAppointmentMapButton = rowAccountAppointmentMapButton;
        this.rowAccountAppointmentMapLitemap = rowAccountAppointmentMapLitemap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to a null parent with no attaching, so the root has no container LayoutParams
     * until it is added to a layout.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentMapBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root, not the parent, is returned; a non-null
        // parent still supplies matching LayoutParams, and attaching is done separately below.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentMapBinding bind(@NonNull View rootView) {
        // Each ID is stored before its lookup so that, after a break, id names the missing view;
        // for instance, with both TextViews present but no row_account_appointment_map_button, the
        // MapView lookup is skipped and the button's ID is reported.
        int id;
        missingId: {
            id = R.id.row_account_appointment_address_grey;
            TextView rowAccountAppointmentAddressGrey = rootView.findViewById(id);
            if (rowAccountAppointmentAddressGrey == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_map_address_black;
            TextView rowAccountAppointmentMapAddressBlack = rootView.findViewById(id);
            if (rowAccountAppointmentMapAddressBlack == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_map_button;
            ImageView rowAccountAppointmentMapButton = rootView.findViewById(id);
            if (rowAccountAppointmentMapButton == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_map_litemap;
            // The result of findViewById is assigned straight to MapView, so a view with this ID
            // of another class throws ClassCastException here rather than being reported as
            // missing.
            MapView rowAccountAppointmentMapLitemap = rootView.findViewById(id);
            if (rowAccountAppointmentMapLitemap == null) {
                break missingId;
            }

            return new UalaAuthRowAccountAppointmentMapBinding((RelativeLayout) rootView,
                    rowAccountAppointmentAddressGrey, rowAccountAppointmentMapAddressBlack,
                    rowAccountAppointmentMapButton, rowAccountAppointmentMapLitemap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
