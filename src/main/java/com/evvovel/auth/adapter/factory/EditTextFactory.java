/*
 * Inflates the text input row layout and wraps it in ViewHolderEditText, building a new view on
 * each call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderEditText;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class EditTextFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent supplies the context and layout params, and false keeps the view from being
        // attached during inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_edit_text, parent, false);
        ViewHolderEditText viewHolderEditText = new ViewHolderEditText(view);
        return viewHolderEditText;
    }
}
