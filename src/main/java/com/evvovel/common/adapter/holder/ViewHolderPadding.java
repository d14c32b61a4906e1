/*
 * Renders an AdapterDataPadding element as an empty spacer row whose width or height and
 * background come from the model.
 */
package com.evvovel.common.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.evvovel.common.R;
import com.evvovel.common.adapter.model.AdapterDataPadding;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderPadding extends ViewHolder {

    public final LinearLayout container;

    public ViewHolderPadding(View row) {
        super(row);
        this.container = row.findViewById(R.id.row_padding_container);
    }

    @Override
    public void bind(AdapterDataGenericElement model, HomeAdapter adapter) {
        super.bind(model, adapter);

        // Models of any other type are ignored, leaving the row as it was last bound.
        if (model instanceof AdapterDataPadding) {
            final AdapterDataPadding padding = (AdapterDataPadding) model;
            // New params on each bind keep a recycled row from keeping its old size; the dimension
            // not set below stays match_parent wide or wrap_content high.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            container.setBackgroundResource(padding.getBackground());
            // Horizontal padding sets the width, otherwise the height; unscaled values are
            // truncated, so 12.7 becomes 12 px, and scaled ones pass through dipToPixels first.
            if (padding.isHorizontal())
                params.width = padding.isScaled() ? (int) SizeUtils.dipToPixels(mContext, padding.getValue()) : padding.getValue().intValue();
            else
                params.height = padding.isScaled() ? (int) SizeUtils.dipToPixels(mContext, padding.getValue()) : padding.getValue().intValue();

            container.setLayoutParams(params);
        }
    }
}
