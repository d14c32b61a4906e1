/*
 * Creates the yellow button row and picks its layout from the global UALAAuth.style setting, then
 * wraps the view in ViewHolderButtonYellow.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderButtonYellow;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class ButtonYellowFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The style is read on each call, so holders built before a style change keep their old
        // layout. Any value other than dark, null included, selects the light layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(UALAAuth.style== UALAStyle.dark?R.layout.uala_auth_row_button_yellow_dark:R.layout.uala_auth_row_button_yellow, parent, false);
        ViewHolderButtonYellow holder = new ViewHolderButtonYellow(view);
        return holder;
    }
}
