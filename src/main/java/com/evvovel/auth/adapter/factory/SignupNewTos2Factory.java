/*
 * Creates the small terms-of-service row by inflating one fixed layout and wrapping it in its
 * holder, with no state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderSignupTos2;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SignupNewTos2Factory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent supplies layout params only, because attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_signup_new_tos_small, parent, false);
        return new ViewHolderSignupTos2(view);
    }

}
