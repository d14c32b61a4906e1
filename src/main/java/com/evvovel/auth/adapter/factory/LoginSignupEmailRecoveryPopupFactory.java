/*
 * Creates the email recovery popup row, choosing a dark or light layout from the shared
 * UALAAuth.style setting and wrapping it in its holder.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupEmailRecoveryPopup;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class LoginSignupEmailRecoveryPopupFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The style is read on every call, so a change only affects holders created afterwards.
        // Any value other than UALAStyle.dark, null included, picks the light layout. The row is
        // not attached to the parent here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_row_login_signup_email_recovery_popup_dark : R.layout.uala_auth_row_login_signup_email_recovery_popup, parent, false);
        return new ViewHolderLoginSignupEmailRecoveryPopup(view);
    }

}
