/*
 * Binds a text button row: the element supplies both the label and the click listener, and the
 * label is drawn in semibold.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataButtonYellow;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderButtonYellow extends ViewHolder {

    public final TextView text;

    public ViewHolderButtonYellow(@NonNull View itemView) {
        super(itemView);

        // Looked up by the generic id text, so the row layout must contain a TextView with that
        // id.
        text = itemView.findViewById(R.id.text);

    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if (adapterDataGenericElement instanceof AdapterDataButtonYellow) {
            AdapterDataButtonYellow data = ((AdapterDataButtonYellow) adapterDataGenericElement);

            text.setText(data.getValue().getTitle());
            text.setTypeface(FontKb.getInstance().SemiboldFont());

            // Attached on every bind, replacing the listener left by the previous element when the
            // row is recycled. A null listener clears click handling.
            text.setOnClickListener(data.getValue().getOnClickListener());

        }
    }

}
