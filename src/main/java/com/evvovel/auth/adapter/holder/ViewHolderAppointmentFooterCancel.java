/*
 * Wires an appointment footer's call, cancel and edit controls to the click listeners carried by
 * the bound item. Cancel and edit use the semibold font and the call label the regular one.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentFooterCancel;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentFooterCancel extends ViewHolder {

    /**
     * The whole call layout is the tap target; callText is only styled.
     */
    private final LinearLayout call;
    private final TextView cancel;
    private final TextView edit;
    private final TextView callText;

    public ViewHolderAppointmentFooterCancel(@NonNull View itemView){
        super(itemView);
        call = itemView.findViewById(R.id.row_account_appointment_footer_call);
        cancel = itemView.findViewById(R.id.row_account_appointment_footer_cancel);
        edit = itemView.findViewById(R.id.row_account_appointment_footer_edit);
        callText = itemView.findViewById(R.id.row_account_appointment_footer_call_text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataElement, final HomeAdapter adapterEvent) {
        super.bind(adapterDataElement, adapterEvent);
        // Any other item type leaves the views and their earlier listeners as they were.
        if ((adapterDataElement instanceof AdapterDataAppointmentFooterCancel)){

            AdapterDataAppointmentFooterCancel adapterDataAppointmentFooterCancel = ((AdapterDataAppointmentFooterCancel)adapterDataElement);

            // Listeners are used as given; a null one removes any listener left on the recycled
            // view by an earlier binding.
            call.setOnClickListener(adapterDataAppointmentFooterCancel.getValue().getCallClickListener());
            cancel.setOnClickListener(adapterDataAppointmentFooterCancel.getValue().getCancelClickListener());
            edit.setOnClickListener(adapterDataAppointmentFooterCancel.getValue().getEditClickListener());

            cancel.setTypeface(FontKb.getInstance().SemiboldFont());
            edit.setTypeface(FontKb.getInstance().SemiboldFont());
            callText.setTypeface(FontKb.getInstance().RegularFont());

        }
    }

}
