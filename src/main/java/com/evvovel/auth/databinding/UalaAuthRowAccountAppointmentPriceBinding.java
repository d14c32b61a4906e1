/*
 * Binds a RelativeLayout-rooted row layout to four children: two LinearLayouts and two TextViews,
 * two of them under IDs with a fragment_ prefix. Both inflate overloads end in bind, which looks
 * the views up in a fixed order and returns a binding only when all exist; otherwise it throws
 * with the first missing resource name. Callers read the views through the public final fields and
 * the root through getRoot.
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

public final class UalaAuthRowAccountAppointmentPriceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout fragmentAccountAppointmentPriceContainer;

    @NonNull
    public final TextView fragmentAccountAppointmentPriceTextTotal;

    @NonNull
    public final TextView rowAccountAppointmentPrice;

    @NonNull
    public final LinearLayout rowAccountAppointmentPricePaid;

    private UalaAuthRowAccountAppointmentPriceBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull LinearLayout fragmentAccountAppointmentPriceContainer,
                                                      @NonNull TextView fragmentAccountAppointmentPriceTextTotal,
                                                      @NonNull TextView rowAccountAppointmentPrice,
                                                      @NonNull LinearLayout rowAccountAppointmentPricePaid) {
        this.rootView = rootView;
        this.fragmentAccountAppointmentPriceContainer = fragmentAccountAppointmentPriceContainer;
        this.fragmentAccountAppointmentPriceTextTotal = fragmentAccountAppointmentPriceTextTotal;
        this.rowAccountAppointmentPrice = rowAccountAppointmentPrice;
        this.rowAccountAppointmentPricePaid = rowAccountAppointmentPricePaid;
    }

    /**
     * Returns the same RelativeLayout that bind received, typed more narrowly than the View
     * declared by ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no container LayoutParams are applied to the root at
     * inflation.
     */
    @NonNull
    public static UalaAuthRowAccountAppointmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentPriceBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the LayoutParams; attachToRoot false makes this call return
        // the inflated root, and attachToParent true requires a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowAccountAppointmentPriceBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order and id is set before each one, so a break leaves id on
        // the first missing view; if only row_account_appointment_price_paid is absent, the first
        // three succeed and that ID appears in the message.
        int id;
        missingId: {
            id = R.id.fragment_account_appointment_price_container;
            LinearLayout fragmentAccountAppointmentPriceContainer = rootView.findViewById(id);
            if (fragmentAccountAppointmentPriceContainer == null) {
                break missingId;
            }

            id = R.id.fragment_account_appointment_price_text_total;
            TextView fragmentAccountAppointmentPriceTextTotal = rootView.findViewById(id);
            if (fragmentAccountAppointmentPriceTextTotal == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_price;
            TextView rowAccountAppointmentPrice = rootView.findViewById(id);
            if (rowAccountAppointmentPrice == null) {
                break missingId;
            }

            id = R.id.row_account_appointment_price_paid;
            LinearLayout rowAccountAppointmentPricePaid = rootView.findViewById(id);
            if (rowAccountAppointmentPricePaid == null) {
                break missingId;
            }

            return new UalaAuthRowAccountAppointmentPriceBinding((RelativeLayout) rootView,
                    fragmentAccountAppointmentPriceContainer, fragmentAccountAppointmentPriceTextTotal,
                    rowAccountAppointmentPrice, rowAccountAppointmentPricePaid);
        }
        // getResourceName converts the numeric ID into its package-qualified resource name, so the
        // exception text shows the ID's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
