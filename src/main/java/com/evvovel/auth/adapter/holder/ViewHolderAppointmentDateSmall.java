/*
 * Binds an appointment's date and start and end times, and shows a paid indicator only when the
 * appointment is paid. The date is the appointment result's date string, formatted by DateUtils
 * with "EEEE dd MMM" and capitalised word by word; all four labels use the semibold font.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentDate;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.DateUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import org.apache.commons.lang3.text.WordUtils;

public class ViewHolderAppointmentDateSmall extends ViewHolder {

    /**
     * Container for the paid indicator, toggled on each bind.
     */
    private final LinearLayout paid;
    private final TextView date;
    private final TextView timeStart;
    private final TextView timeEnd;
    private final TextView timeSeparator;

    public ViewHolderAppointmentDateSmall(@NonNull View itemView){
        super(itemView);
        paid = itemView.findViewById(R.id.row_account_appointment_date_small_paid);
        date = itemView.findViewById(R.id.row_account_appointment_date_date);
        timeStart = itemView.findViewById(R.id.row_account_appointment_date_time_start);
        timeEnd = itemView.findViewById(R.id.row_account_appointment_date_time_end);
        timeSeparator = itemView.findViewById(R.id.row_account_appointment_date_time_separator);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataElement, homeAdapter);
        if ((adapterDataElement instanceof AdapterDataAppointmentDate)){

            AdapterDataAppointmentDate adapterDataAppointmentDate = ((AdapterDataAppointmentDate)adapterDataElement);

            // GONE rather than INVISIBLE, so an unpaid row keeps no space for the indicator.
            paid.setVisibility(adapterDataAppointmentDate.getValue().isPaid() ? View.VISIBLE : View.GONE);

            // capitalize upper-cases the first letter of each whitespace-separated word, turning
            // an output such as "friday 12 apr" into "Friday 12 Apr".
            date.setText(WordUtils.capitalize(DateUtils.getStringForStringDate(adapterDataAppointmentDate.getValue().getAppointmentResult().getDate(), "EEEE dd MMM")));
            timeStart.setText(adapterDataAppointmentDate.getValue().getTimeStart());
            timeEnd.setText(adapterDataAppointmentDate.getValue().getTimeEnd());

            date.setTypeface(FontKb.getInstance().SemiboldFont());
            timeStart.setTypeface(FontKb.getInstance().SemiboldFont());
            timeEnd.setTypeface(FontKb.getInstance().SemiboldFont());
            // The separator's text comes from the layout; only its font is set here.
            timeSeparator.setTypeface(FontKb.getInstance().SemiboldFont());
        }
    }

}
