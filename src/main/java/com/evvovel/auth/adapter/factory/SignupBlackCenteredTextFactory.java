/*
 * Creates the centered text row for signup lists, choosing a dark or light layout from the shared
 * UALAAuth.style value and wrapping it in its holder.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupBlackCenteredText;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SignupBlackCenteredTextFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The style is checked on every call, so only rows built after it changes follow the new
        // value. Every style except UALAStyle.dark gets the light layout. The row is not attached
        // to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_row_signup_black_centered_text_dark : R.layout.uala_auth_row_signup_black_centered_text, parent, false);
        return new ViewHolderLoginSignupBlackCenteredText(view);
    }

}
