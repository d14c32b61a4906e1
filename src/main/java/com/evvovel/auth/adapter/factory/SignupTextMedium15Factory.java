/*
 * Creates the medium text row for signup lists, choosing a dark or light layout from the shared
 * UALAAuth.style value and wrapping it in its holder.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupTextMedium15;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SignupTextMedium15Factory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The style is read on each call, so a change only reaches rows created afterwards. Every
        // value other than UALAStyle.dark selects the light layout. The row stays detached from
        // the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_row_text_medium_15_dark : R.layout.uala_auth_row_text_medium_15, parent, false);
        return new ViewHolderLoginSignupTextMedium15(view);
    }

}
