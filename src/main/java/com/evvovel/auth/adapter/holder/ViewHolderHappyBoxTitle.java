/*
 * Makes a list row's title text bold: after the base bind it sets the typeface of the TextView
 * with id row_home_text to the bold font from FontKb, while the text itself is set by nothing in
 * this class.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHappyBoxTitle extends ViewHolder {
    private final TextView title;

    public ViewHolderHappyBoxTitle(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.row_home_text);
    }


    @Override
    public void bind(AdapterDataGenericElement model, HomeAdapter adapter) {
        super.bind(model,adapter);
        // The font is set again on every bind, so a recycled row always ends up bold whatever it
        // showed before.
        title.setTypeface(FontKb.getInstance().BoldFont());
    }
}
