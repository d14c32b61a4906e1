/*
 * Shows an underlined link-style label and an explanatory sentence that embeds the number of
 * points needed for a prize, and makes the whole row clickable. Fonts are set on every bind before
 * the type check, so they apply even when the element is of another type.
 */
package com.evvovel.auth.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxInfo;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHappyBoxInfo extends ViewHolder {
    private final TextView text;
    private final TextView info;

    public ViewHolderHappyBoxInfo(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.row_happy_box_info_underline);
        info = itemView.findViewById(R.id.row_happy_box_info_text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);
        text.setTypeface(FontKb.getInstance().RegularFont());
        info.setTypeface(FontKb.getInstance().RegularFont());

        if (adapterDataGenericElement instanceof AdapterDataHappyBoxInfo) {
            AdapterDataHappyBoxInfo adapterData = (AdapterDataHappyBoxInfo) adapterDataGenericElement;

            // The number sits between two string resources with no added spaces, so any spacing
            // must come from the resources themselves.
            String string = mContext.getString(R.string.happybox_description_1) + adapterData.getValue().getPointsTransactionsResult().getPointsForPrize() + mContext.getString(R.string.happybox_description_2);
            info.setText(string);

            // OR-ing the underline flag keeps the other paint flags and makes repeated binds
            // harmless.
            text.setPaintFlags(text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            itemView.setOnClickListener(adapterData.getValue().getOnClickListener());
        }
    }
}
