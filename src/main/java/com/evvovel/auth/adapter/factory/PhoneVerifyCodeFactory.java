/*
 * Creates the row where the verification code is entered, by inflating a fixed layout and wrapping
 * it in its holder on each call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderPhoneVerifyCode;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class PhoneVerifyCodeFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the parent supplies layout params but the row is not added to
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_phone_verify_code, parent, false);
        return new ViewHolderPhoneVerifyCode(view);
    }
}
