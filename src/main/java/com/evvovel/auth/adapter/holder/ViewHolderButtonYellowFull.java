/*
 * Binds a row whose whole container acts as a button. The element's value is itself the click
 * listener and is attached to the container, and no text is set here.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataButtonYellowFull;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderButtonYellowFull extends ViewHolder {

    public final View container;

    public ViewHolderButtonYellowFull(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_button_yellow_full_container);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if (adapterDataGenericElement instanceof AdapterDataButtonYellowFull) {
            AdapterDataButtonYellowFull data = ((AdapterDataButtonYellowFull) adapterDataGenericElement);

            // Reassigned on every bind, so a recycled row never keeps the previous element's
            // listener. A null value removes click handling.
            container.setOnClickListener(data.getValue());
        }

    }
}
