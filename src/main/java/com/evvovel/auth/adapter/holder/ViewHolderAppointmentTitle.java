/*
 * Shows an appointment title. The text view is found once, and each bind for a title item sets the
 * item's string and switches to the shared semibold typeface.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTitle;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentTitle extends ViewHolder {

    private final TextView title;

    public ViewHolderAppointmentTitle(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.fragment_account_appointment_title_title);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        if (value instanceof AdapterDataAppointmentTitle) {
            AdapterDataAppointmentTitle x = (AdapterDataAppointmentTitle) value;
            // The bound value is the title text itself, with no wrapper object around it.
            title.setText(x.getValue());
            title.setTypeface(FontKb.getInstance().SemiboldFont());
        }
    }
}
