/*
 * Binds a full-width button row: the title comes from the item, and taps anywhere on the container
 * call the item's click listener.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataCustomButtonYellowFull;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderCustomButtonYellowFull extends ViewHolder {

    /**
     * Public, so code holding the holder can reach the container and text directly.
     */
    public final View container;

    public final TextView text;

    public ViewHolderCustomButtonYellowFull(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_button_yellow_full_container);
        text = (TextView) itemView.findViewById(R.id.row_button_yellow_full);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter mHomeAdapter) {
        super.bind(data, mHomeAdapter);
        // Only AdapterDataCustomButtonYellowFull items are bound. For other types the title and
        // listener are not touched and keep earlier values.
        if (data instanceof AdapterDataCustomButtonYellowFull) {
            AdapterDataCustomButtonYellowFull item = (AdapterDataCustomButtonYellowFull) data;

            text.setText(item.getValue().getTitle());
            container.setOnClickListener(item.getValue().getOnClickListener());
        }
    }
}
