/*
 * Builds the full-width yellow button row, choosing between a dark and a light layout from
 * UALAAuth.style before wrapping the view in ViewHolderButtonYellowFull.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderButtonYellowFull;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class ButtonYellowFullFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The comparison runs on every call, so views built before a style change are not
        // re-inflated. Anything but UALAStyle.dark, null included, gives the light layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(UALAAuth.style== UALAStyle.dark?R.layout.uala_auth_row_button_yellow_full_dark:R.layout.uala_auth_row_button_yellow_full, parent, false);
        ViewHolderButtonYellowFull holder = new ViewHolderButtonYellowFull(view);
        return holder;
    }
}
