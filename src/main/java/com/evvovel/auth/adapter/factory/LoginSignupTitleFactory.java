/*
 * Creates the title row for login and signup lists, picking the dark or light layout from
 * UALAAuth.style and wrapping it in its holder.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupTitle;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class LoginSignupTitleFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The check runs on each call, so only holders built after a style change use the new
        // layout. A style other than dark falls back to the light layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_row_login_signup_title_dark : R.layout.uala_auth_row_login_signup_title, parent, false);
        return new ViewHolderLoginSignupTitle(view);
    }

}
