/*
 * Binds an appointment's date and its start and end times into text views, setting all four
 * labels, separator included, in the semibold font. The date is the appointment result's date
 * string, formatted by DateUtils with the pattern "EEEE dd MMM" and then capitalised word by word.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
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

public class ViewHolderAppointmentDate extends ViewHolder {

    private final TextView date;
    private final TextView timeStart;
    private final TextView timeEnd;
    private final TextView timeSeparator;

    public ViewHolderAppointmentDate(@NonNull View itemView){
        super(itemView);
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

            // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word,
            // so an output such as "monday 05 mar" becomes "Monday 05 Mar"; a null from DateUtils
            // stays null.
            date.setText(WordUtils.capitalize(DateUtils.getStringForStringDate(adapterDataAppointmentDate.getValue().getAppointmentResult().getDate(), "EEEE dd MMM")));
            timeStart.setText(adapterDataAppointmentDate.getValue().getTimeStart());
            timeEnd.setText(adapterDataAppointmentDate.getValue().getTimeEnd());

            date.setTypeface(FontKb.getInstance().SemiboldFont());
            timeStart.setTypeface(FontKb.getInstance().SemiboldFont());
            timeEnd.setTypeface(FontKb.getInstance().SemiboldFont());
            // The separator's text is not set here; only its font changes.
            timeSeparator.setTypeface(FontKb.getInstance().SemiboldFont());
        }
    }

}
