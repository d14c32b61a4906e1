/*
 * Creates the row that requests phone verification, by inflating a fixed layout and wrapping it in
 * its holder on each call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderPhoneVerifyRequest;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class PhoneVerifyRequestFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row takes the parent's layout params but is not added to
        // the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_phone_verify_request, parent, false);
        return new ViewHolderPhoneVerifyRequest(view);
    }
}
