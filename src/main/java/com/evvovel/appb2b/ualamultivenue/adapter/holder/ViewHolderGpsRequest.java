/*
 * Row that wraps a GpsRequestButton. bind only attaches the listener carried by an
 * AdapterDataGpsRequest element to that button, so the element's value must itself be a click
 * listener. The row sets no text or style of its own.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataGpsRequest;
import com.evvovel.appb2b.ualamultivenue.component.GpsRequestButton;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderGpsRequest extends ViewHolder{

    private final GpsRequestButton button;

    public ViewHolderGpsRequest(final View itemView) {
        super(itemView);
        button = (GpsRequestButton) itemView.findViewById(R.id.button);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if(data instanceof AdapterDataGpsRequest){
            AdapterDataGpsRequest value = (AdapterDataGpsRequest) data;
            // Only the button receives the listener, not the whole itemView.
            button.setOnClickListener(value.getValue());
        }
    }
}
