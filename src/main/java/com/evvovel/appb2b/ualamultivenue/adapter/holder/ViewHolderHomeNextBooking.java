/*
 * Shows the next booked day. bind formats the booking's date into the day and date labels through
 * two DateUtils helpers. It then scans the booking's appointments and shows the start time of the
 * first and the end time of the last appointment whose state is at most Appointment.MISSED. Fonts
 * are set on every bind: regular for the labels, light for the two times.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeNextBooking;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.utils.DateUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHomeNextBooking extends ViewHolder{

    private final TextView day;
    private final TextView date;
    private final TextView timeStart;
    private final TextView timeEnd;
    private final TextView timeStartTitle;
    private final TextView timeEndTitle;

    public ViewHolderHomeNextBooking(final View itemView) {
        super(itemView);
        day = (TextView) itemView.findViewById(R.id.text_day);
        date = (TextView) itemView.findViewById(R.id.text_date);
        timeStart = (TextView) itemView.findViewById(R.id.text_time_start);
        timeEnd = (TextView) itemView.findViewById(R.id.text_time_end);
        timeStartTitle = (TextView) itemView.findViewById(R.id.text_time_start_title);
        timeEndTitle = (TextView) itemView.findViewById(R.id.text_time_end_title);

    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);

        if(data instanceof AdapterDataHomeNextBooking){
            AdapterDataHomeNextBooking value = (AdapterDataHomeNextBooking) data;
            day.setTypeface(FontKb.getInstance().RegularFont());
            date.setTypeface(FontKb.getInstance().RegularFont());
            timeStart.setTypeface(FontKb.getInstance().LightFont());
            timeEnd.setTypeface(FontKb.getInstance().LightFont());
            timeStartTitle.setTypeface(FontKb.getInstance().RegularFont());
            timeEndTitle.setTypeface(FontKb.getInstance().RegularFont());

            date.setText(DateUtils.getDateddMMMForString(value.getValue().getDate()));
            day.setText(DateUtils.getDateEEEForString(value.getValue().getDate()));

            // Both times default to empty text, so a booking with no qualifying appointment shows
            // blank times instead of values left over from a recycled row.
            String timeStartValue = "";
            String timeEndValue = "";
            boolean firstElement = true;
            for (Appointment child : value.getValue().getAppointments()){
                // States are compared as integers, so every state numbered at or below MISSED is
                // kept. The list order alone decides which appointment counts as first and which
                // as last. For example, qualifying slots 9:00-10:00 then 11:00-11:30 show 9:00 and
                // 11:30.
                if (child.getStateAsInt() <= Appointment.MISSED){
                    if (firstElement){
                        timeStartValue = child.getFormattedStartTime();
                        firstElement = false;
                    }
                    // Overwritten on each qualifying appointment, so it ends up holding the last
                    // one's end time.
                    timeEndValue = child.getFormattedEndTime();
                }
            }

            timeStart.setText(timeStartValue);
            timeEnd.setText(timeEndValue);
        }
    }
}
