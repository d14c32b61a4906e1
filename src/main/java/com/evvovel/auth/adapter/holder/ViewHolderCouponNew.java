/*
 * Binds a row holding one text and a button for an AdapterDataCouponNew item: it sets the font and
 * text and attaches the item's own click handler to the button.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataCouponNew;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderCouponNew extends ViewHolder {

    private final View button;

    private final TextView text;

    public ViewHolderCouponNew(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.button);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(final AdapterDataGenericElement data, final HomeAdapter mHomeAdapter) {
        super.bind(data, mHomeAdapter);

        // Any other item type leaves the text and the button listener as an earlier bind set them,
        // since nothing is cleared here.
        if (data instanceof AdapterDataCouponNew) {
            final AdapterDataCouponNew item = (AdapterDataCouponNew) data;

            text.setTypeface(FontKb.getInstance().SemiboldFont());
            text.setText(item.getValue().getText());
            button.setOnClickListener(item.getValue().getOnClickListener());
        }
    }
}
