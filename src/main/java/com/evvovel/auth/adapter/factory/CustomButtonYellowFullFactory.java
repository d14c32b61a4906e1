/*
 * Creates a full-width yellow button row that shares its dark and light layouts with
 * ButtonYellowFullFactory, but binds them through ViewHolderCustomButtonYellowFull instead.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderCustomButtonYellowFull;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class CustomButtonYellowFullFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // UALAAuth.style is checked on every call. Only UALAStyle.dark selects the dark layout;
        // any other value, null included, gives the light one. Views already built are not
        // re-inflated.
        View view = LayoutInflater.from(parent.getContext()).inflate(UALAAuth.style== UALAStyle.dark?R.layout.uala_auth_row_button_yellow_full_dark:R.layout.uala_auth_row_button_yellow_full, parent, false);
        ViewHolderCustomButtonYellowFull holder = new ViewHolderCustomButtonYellowFull(view);
        return holder;
    }
}
