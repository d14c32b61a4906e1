/*
 * Builds the view holder for TEXT list elements by inflating the row_text layout into a
 * ViewHolderText.
 */
package com.evvovel.common.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.common.R;
import com.evvovel.common.adapter.holder.ViewHolderText;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class TextFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent supplies the context and layout params, while attachToRoot false leaves
        // adding the row to the adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false);
        return new ViewHolderText(view);
    }
}
