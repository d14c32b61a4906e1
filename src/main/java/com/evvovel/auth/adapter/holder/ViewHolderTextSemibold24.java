/*
 * Binds a single text row by setting the item's string value on its one TextView; items of any
 * other type leave the view untouched.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataTextSemibold24;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderTextSemibold24 extends ViewHolder {
    /**
     * Public, so code holding this holder can read or restyle the TextView directly.
     */
    public final TextView text;

    public ViewHolderTextSemibold24(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.row_text_semibold_24);
    }

    @CallSuper
    @Override public void bind(AdapterDataGenericElement item, HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        if (item instanceof AdapterDataTextSemibold24){
            AdapterDataTextSemibold24 data = (AdapterDataTextSemibold24) item;
            text.setText(data.getValue());
        }
    }
}
