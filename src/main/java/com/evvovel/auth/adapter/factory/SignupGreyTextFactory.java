/*
 * Creates the grey text row for signup lists by inflating one fixed layout and wrapping it in its
 * holder on each call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupGreyText;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SignupGreyTextFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row gets the parent's layout params but is not added to the
        // parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_signup_grey_text, parent, false);
        return new ViewHolderLoginSignupGreyText(view);
    }

}
