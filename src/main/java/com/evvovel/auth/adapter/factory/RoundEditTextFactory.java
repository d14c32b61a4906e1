/*
 * Creates the plain rounded text field row by inflating one fixed layout and wrapping it in its
 * holder on each call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderRoundEditText;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class RoundEditTextFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent only supplies layout params, because attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_round_edit_text, parent, false);
        return new ViewHolderRoundEditText(view);
    }
}
