/*
 * Produces the gift card row that leads to activation: inflates its layout and wraps the view in
 * ViewHolderGiftCardGoToActivation.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderGiftCardGoToActivation;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class GiftCardGoToActivationFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent provides the context and layout params; false means inflation does not add
        // the view to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_gift_card_go_to_activation, parent, false);
        ViewHolderGiftCardGoToActivation holder = new ViewHolderGiftCardGoToActivation(view);
        return holder;
    }
}
