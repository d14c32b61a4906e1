/*
 * Binds a footer that offers only a call action: the item's call listener goes on the call layout,
 * and the call label is set in the regular font.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterNoAction;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentFooterNoAction extends ViewHolder {

    private final LinearLayout call;
    private final TextView callText;

    public ViewHolderAppointmentFooterNoAction(@NonNull View itemView){
        super(itemView);
        call = itemView.findViewById(R.id.row_account_appointment_footer_call);
        callText = itemView.findViewById(R.id.row_account_appointment_footer_call_text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataElement, final HomeAdapter adapterEvent) {
        super.bind(adapterDataElement, adapterEvent);
        // Any other item type leaves the previous listener in place.
        if ((adapterDataElement instanceof AdapterDataAppointmentFooterNoAction)){

            AdapterDataAppointmentFooterNoAction adapterDataAppointmentFooterCancel = ((AdapterDataAppointmentFooterNoAction)adapterDataElement);

            // A null listener removes one left by an earlier binding of this recycled view.
            call.setOnClickListener(adapterDataAppointmentFooterCancel.getValue().getCallClickListener());

            callText.setTypeface(FontKb.getInstance().RegularFont());

        }
    }

}
