/*
 * Binds one list row that holds an icon and a title. The constructor looks up both views once.
 * bind fills them from an AdapterDataAltro element, sets the regular font on the title, and makes
 * the whole row pass taps to the element's own click listener.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataAltro;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAltro extends ViewHolder{

    private final ImageView image;
    private final TextView text;

    public ViewHolderAltro(final View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        // Elements of any other type leave the views untouched, so a recycled row keeps whatever
        // content it showed before.
        if(data instanceof AdapterDataAltro){
            AdapterDataAltro value = (AdapterDataAltro) data;
            image.setImageResource(value.getValue().getImage());
            text.setTypeface(FontKb.getInstance().RegularFont());
            text.setText(value.getValue().getTitle());
            itemView.setOnClickListener(value.getValue().getClickListener());
        }
    }
}
