/*
 * Builds the top of the gift card success modal. Unlike the plain modal top, it is wrapped in a
 * dedicated ViewHolderGiftCardSuccessModalTop.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderGiftCardSuccessModalTop;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class GiftCardSuccessModalTopFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent lends its context and layout params, while false leaves the new view
        // unattached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_gift_card_success_modal_top, parent, false);
        ViewHolderGiftCardSuccessModalTop holder = new ViewHolderGiftCardSuccessModalTop(view);
        return holder;
    }
}
