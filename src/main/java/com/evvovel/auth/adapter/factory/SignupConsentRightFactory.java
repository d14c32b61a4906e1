/*
 * Creates the right-aligned consent row. It uses the same holder type as SignupConsentFactory, but
 * its own pair of dark and light layouts.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderSignupConsent;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SignupConsentRightFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The layout is chosen from UALAAuth.style on each call. Any value other than
        // UALAStyle.dark gives the light variant. Rows created earlier keep their layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_row_consent_right_dark : R.layout.uala_auth_row_consent_right, parent, false);
        return new ViewHolderSignupConsent(view);
    }

}
