/*
 * Creates the small centered text row, choosing its layout from the shared UALAAuth.style value on
 * each call and wrapping the result in its holder.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupSmallCentered;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class LoginSignupSmallCenteredFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Only UALAStyle.dark selects the dark layout. Any other value selects the light one. Rows
        // created before a style change keep the layout they were built with. The row is not
        // attached to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_row_login_signup_small_centered_dark : R.layout.uala_auth_row_login_signup_small_centered, parent, false);
        return new ViewHolderLoginSignupSmallCentered(view);
    }

}
