/*
 * Creates the optional gift card row by inflating its layout and wrapping the new view in
 * ViewHolderGiftCardOptional.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderGiftCardOptional;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class GiftCardOptionalFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With false as attachToRoot, the parent only supplies the context and layout params, and
        // the view stays detached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_gift_card_optional, parent, false);
        ViewHolderGiftCardOptional holder = new ViewHolderGiftCardOptional(view);
        return holder;
    }
}
