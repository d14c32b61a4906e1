/*
 * Row with a rebook button. A RelativeLayout acts as the clickable area and a separate TextView
 * carries the label. bind applies the regular font to the label and attaches the
 * AdapterDataHomeAppointmentRebook element's value, which is a click listener, to the layout.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeAppointmentRebook;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHomeAppointmentRebook extends ViewHolder{

    private final RelativeLayout button;
    private final TextView text_button;

    public ViewHolderHomeAppointmentRebook(final View itemView) {
        super(itemView);
        button = (RelativeLayout) itemView.findViewById(R.id.button);
        text_button = (TextView) itemView.findViewById(R.id.text_button);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);

        if(data instanceof AdapterDataHomeAppointmentRebook){
            AdapterDataHomeAppointmentRebook value = (AdapterDataHomeAppointmentRebook) data;
            text_button.setTypeface(FontKb.getInstance().RegularFont());
            // bind never sets the label text, only its font, so the label's wording does not
            // change from one element to the next.
            button.setOnClickListener(value.getValue());
        }
    }
}
