/*
 * Builds a text input row from the transition_passive layout, reusing ViewHolderEditText, so that
 * holder binds this layout as well as the plain edit text one.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderEditText;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class EditTextTransitionPassiveFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent only supplies the context and layout params; with false the view stays
        // detached for the caller to add.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_edit_text_transition_passive, parent, false);
        ViewHolderEditText viewHolderEditText = new ViewHolderEditText(view);
        return viewHolderEditText;
    }
}
