/*
 * Binds a selectable venue row: title, subtitle, distance, image URI and a row click listener come
 * from the value, and a gold-bordered background plus the image_selected view are shown only when
 * the value is marked selected. Each bind sets both the selected and unselected states explicitly,
 * so a recycled row does not carry over an earlier selection.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataSelectVenue;
import com.evvovel.appb2b.ualamultivenue.kb.CStaticCache;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSelectVenue extends ViewHolder {

    private final SimpleDraweeView image;
    private final TextView title, subtitle, distance;
    private final RelativeLayout selectedView;
    private final View imageSelected;

    public ViewHolderSelectVenue(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image_view);
        title = itemView.findViewById(R.id.text_title);
        subtitle = itemView.findViewById(R.id.text_subtitle);
        distance = itemView.findViewById(R.id.text_distance);
        selectedView = itemView.findViewById(R.id.selected_view);
        imageSelected = itemView.findViewById(R.id.image_selected);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGeneric, HomeAdapter mHomeAdapter) {
        super.bind(adapterDataGeneric, mHomeAdapter);
        if (adapterDataGeneric instanceof AdapterDataSelectVenue) {
            AdapterDataSelectVenue data = (AdapterDataSelectVenue) adapterDataGeneric;
            title.setText(data.getValue().getTitle());
            subtitle.setText(data.getValue().getSubtitle());
            distance.setText(data.getValue().getDistance());

            // Fonts are applied again on each bind: medium for title and distance, regular for
            // subtitle.
            title.setTypeface(FontKb.getInstance().MediumFont());
            subtitle.setTypeface(FontKb.getInstance().RegularFont());
            distance.setTypeface(FontKb.getInstance().MediumFont());

            image.setImageURI(data.getValue().getImage());
            itemView.setOnClickListener(data.getValue().getClickListener());

            // The selected flag decides both the border and the indicator view, keeping the two in
            // step.
            if (data.getValue().isSelected()) {
                // The bordered drawable comes from the shared CStaticCache instance for this
                // context.
                selectedView.setBackground(CStaticCache.getInstance(mContext).goldBordered);
                imageSelected.setVisibility(View.VISIBLE);
            } else {
                // Clearing the background to null removes a border left by a recycled selected
                // row.
                selectedView.setBackground(null);
                imageSelected.setVisibility(View.GONE);
            }
        }
    }
}
