/*
 * Creates the consent row for signup lists, picking a dark or light layout from UALAAuth.style and
 * wrapping it in the consent holder.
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

public class SignupConsentFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Only UALAStyle.dark selects the dark layout. Any other value, null included, selects the
        // light one. Rows already built keep their layout after the style changes.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_row_consent_dark : R.layout.uala_auth_row_consent, parent, false);
        return new ViewHolderSignupConsent(view);
    }

}
