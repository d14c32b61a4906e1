/*
 * Shows one gallery image per row. bind takes an AdapterDataGallery element, turns its image
 * string into a Uri, loads it into the WrapContentDraweeView, and sends taps on the whole row to
 * the element's listener.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;

import com.facebook.common.util.UriUtil;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataGallery;
import com.evvovel.common.support.WrapContentDraweeView;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderGallery extends ViewHolder{

    private final WrapContentDraweeView image;

    public ViewHolderGallery(final View itemView) {
        super(itemView);
        image = (WrapContentDraweeView) itemView.findViewById(R.id.image_view);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if(data instanceof AdapterDataGallery){
            AdapterDataGallery value = (AdapterDataGallery) data;
            // parseUriOrNull returns a null Uri for a null string instead of failing. mContext is
            // inherited from the base ViewHolder, since it is not declared here.
            image.setImageURI(UriUtil.parseUriOrNull(value.getValue().getImage()),mContext);
            itemView.setOnClickListener(value.getValue().getClickListener());
        }
    }
}
