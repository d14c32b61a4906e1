/*
 * Fills an appointment badge with a day label chosen from the item's integer value, in the bold
 * font.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentBadge;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentBadge extends ViewHolder {

    private final TextView badge;

    public ViewHolderAppointmentBadge(@NonNull View itemView){
        super(itemView);
        badge = itemView.findViewById(R.id.row_account_appointment_badge);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataElement, homeAdapter);
        if ((adapterDataElement instanceof AdapterDataAppointmentBadge)){

            AdapterDataAppointmentBadge adapterDataAppointmentBadge = ((AdapterDataAppointmentBadge)adapterDataElement);

            // 0 shows the oggi string and 1 the DOMANI string; any other value, negatives
            // included, becomes tra plus the number plus giorni with no spaces added here, so 5
            // gives the tra text, "5" and the giorni text back to back.
            if (adapterDataAppointmentBadge.getValue() == 0) {
                badge.setText(mContext.getString(R.string.oggi));
            } else if (adapterDataAppointmentBadge.getValue() == 1){
                // setText with a resource id resolves the string itself, the same result as going
                // through getString.
                badge.setText(R.string.DOMANI);
            } else {
                badge.setText(mContext.getString(R.string.tra) + adapterDataAppointmentBadge.getValue() + mContext.getString(R.string.giorni));
            }

            badge.setTypeface(FontKb.getInstance().BoldFont());

        }
    }

}
