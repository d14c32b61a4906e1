/*
 * Binds an image row of the opening-hours screen from either of two element types: a URL string
 * loaded through the drawee, or a drawable resource id shown centred without scaling. The two type
 * checks are independent, and only the resource path changes the scale type.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataOrariImage;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataOrariImageResource;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderOrariImage extends ViewHolder {

    private final SimpleDraweeView image;

    public ViewHolderOrariImage(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image_view);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGeneric, HomeAdapter mHomeAdapter) {
        super.bind(adapterDataGeneric, mHomeAdapter);
        if (adapterDataGeneric instanceof AdapterDataOrariImage) {
            AdapterDataOrariImage data = (AdapterDataOrariImage) adapterDataGeneric;
            // A null or unparseable URL string gives a null URI rather than an exception.
            image.setImageURI(UriUtil.parseUriOrNull(data.getValue()), mContext);
        }
        if (adapterDataGeneric instanceof AdapterDataOrariImageResource) {
            AdapterDataOrariImageResource data = (AdapterDataOrariImageResource) adapterDataGeneric;
            // CENTER is set only on this path and never reset, so a recycled view that once showed
            // a resource keeps centre scaling when it later loads a URL.
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(data.getValue());
        }
    }
}
