/*
 * Creates the rounded text field row in its error form, by inflating one fixed layout and wrapping
 * it in its holder.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderRoundEditTextError;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class RoundEditTextErrorFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row gets layout params from the parent but is not attached
        // to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_round_edit_text_error, parent, false);
        return new ViewHolderRoundEditTextError(view);
    }
}
