/*
 * Renders a day heading for the appointment list. The single TextView is found once in the
 * constructor. bind gives it the regular font and the string carried by an
 * AdapterDataHomeAppointmentDay element.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeAppointmentDay;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHomeAppointmentDay extends ViewHolder{

    private final TextView day;

    public ViewHolderHomeAppointmentDay(final View itemView) {
        super(itemView);
        day = (TextView) itemView.findViewById(R.id.text_day);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if(data instanceof AdapterDataHomeAppointmentDay){
            AdapterDataHomeAppointmentDay value = (AdapterDataHomeAppointmentDay) data;
            day.setTypeface(FontKb.getInstance().RegularFont());
            // The value is shown as it is, with no date formatting here, so the element must
            // already hold text ready for display.
            day.setText(value.getValue());
        }
    }
}
