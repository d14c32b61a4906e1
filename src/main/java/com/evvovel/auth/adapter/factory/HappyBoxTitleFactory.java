/*
 * Builds the happy box title row by inflating its layout and wrapping the view in
 * ViewHolderHappyBoxTitle.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderHappyBoxTitle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HappyBoxTitleFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // false as attachToRoot leaves the new view detached while still using the parent's
        // context and layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_happy_box_title, parent, false);
        ViewHolderHappyBoxTitle holder = new ViewHolderHappyBoxTitle(view);
        return holder;
    }
}
