/*
 * Row with a message and a clickable layout. bind sets the regular font on the message and on the
 * button label. It hands the AdapterDataHomeNoBooking element's value, a click listener, to the
 * RelativeLayout that serves as the button.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeNoBooking;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHomeNoBooking extends ViewHolder{

    private final RelativeLayout button;
    private final TextView text;
    private final TextView text_button;

    public ViewHolderHomeNoBooking(final View itemView) {
        super(itemView);
        button = (RelativeLayout) itemView.findViewById(R.id.button);
        text = (TextView) itemView.findViewById(R.id.text);
        text_button = (TextView) itemView.findViewById(R.id.text_button);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if(data instanceof AdapterDataHomeNoBooking){
            AdapterDataHomeNoBooking value = (AdapterDataHomeNoBooking) data;
            text.setTypeface(FontKb.getInstance().RegularFont());
            text_button.setTypeface(FontKb.getInstance().RegularFont());
            // Neither text is set in bind, only fonts. The element contributes nothing but the
            // listener.
            button.setOnClickListener(value.getValue());
        }
    }
}
