/*
 * Creates the phone edit row by inflating its single layout and wrapping it in the matching
 * holder, with no state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderPhoneEdit;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class PhoneEditFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row gets the parent's layout params but stays detached from
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_phone_edit_2019, parent, false);
        return new ViewHolderPhoneEdit(view);
    }
}
