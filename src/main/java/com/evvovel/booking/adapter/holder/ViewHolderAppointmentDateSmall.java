/*
 * Date row variant that reuses the parent's three lookups through super and adds the paid
 * container from its own layout.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.evvovel.booking.R;

public class ViewHolderAppointmentDateSmall extends ViewHolderAppointmentDate {

    public final LinearLayout paid;

    public ViewHolderAppointmentDateSmall(View view) {
        super(view);

        paid = view.findViewById(R.id.row_account_appointment_date_small_paid);
    }
}
