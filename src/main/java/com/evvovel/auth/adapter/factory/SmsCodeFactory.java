/*
 * Creates the SMS code row by inflating one fixed layout and wrapping it in its holder, with no
 * state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderSmsCode;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SmsCodeFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row uses the parent's layout params without being added to
        // the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_sms_code, parent, false);
        return new ViewHolderSmsCode(view);
    }
}
