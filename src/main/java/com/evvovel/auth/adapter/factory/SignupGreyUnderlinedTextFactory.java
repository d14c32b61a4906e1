/*
 * Creates a grey text row by inflating the same layout and holder type that SignupGreyTextFactory
 * uses, so rows of both types come out built the same way.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupGreyText;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SignupGreyUnderlinedTextFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With attachToRoot false, the row gets layout params from the parent and is not attached
        // to it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_signup_grey_text, parent, false);
        return new ViewHolderLoginSignupGreyText(view);
    }

}
