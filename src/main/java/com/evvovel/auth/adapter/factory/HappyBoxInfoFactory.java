/*
 * Creates the happy box info row by inflating its layout and wrapping the view in
 * ViewHolderHappyBoxInfo.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderHappyBoxInfo;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HappyBoxInfoFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The view inherits the parent's layout params, but false stops inflation from attaching
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_happy_box_info, parent, false);
        ViewHolderHappyBoxInfo holder = new ViewHolderHappyBoxInfo(view);
        return holder;
    }
}
