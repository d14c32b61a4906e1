/*
 * Binds the footer row of an appointment that can be booked again. A recap row, a share row and a
 * rebook label are found once in the constructor. Each bind wires them to the three listeners
 * supplied by the bound item and switches the rebook label to the shared bold typeface.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterRebook;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentFooterRebook extends ViewHolder {

    private final LinearLayout recap;
    private final LinearLayout share;
    private final TextView rebook;

    public ViewHolderAppointmentFooterRebook(View itemView) {
        super(itemView);
        recap = itemView.findViewById(R.id.row_account_appointment_footer_recap);
        share = itemView.findViewById(R.id.row_account_appointment_footer_share);
        rebook = itemView.findViewById(R.id.row_account_appointment_footer_rebook);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        // Only a rebook footer item updates the listeners; any other element passed in is ignored
        // after the base bind.
        if (value instanceof AdapterDataAppointmentFooterRebook) {
            AdapterDataAppointmentFooterRebook x = (AdapterDataAppointmentFooterRebook) value;
            recap.setOnClickListener(x.getValue().getRecapClickListener());
            rebook.setOnClickListener(x.getValue().getRebookClickListener());
            share.setOnClickListener(x.getValue().getShareClickListener());
            // The bold typeface comes from the shared font singleton and is reapplied on every
            // matching bind, so the label stays bold after recycling.
            rebook.setTypeface(FontKb.getInstance().BoldFont());
        }
    }
}
