/*
 * Creates the selection row by inflating one fixed layout and wrapping it in its holder, with no
 * state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderSelection;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SelectionFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row takes layout params from the parent but stays detached
        // from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_selection, parent, false);
        return new ViewHolderSelection(view);
    }
}
