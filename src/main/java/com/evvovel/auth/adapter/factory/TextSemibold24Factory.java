/*
 * Builds holders for one kind of list row. Each call inflates a row layout into the given parent
 * and wraps the view in a ViewHolderTextSemibold24, picking the dark layout variant when the
 * shared UALAAuth.style is dark.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.holder.ViewHolderTextSemibold24;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class TextSemibold24Factory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The style is read on every call, so only rows created after a style change get the other
        // layout. Passing false for attachToRoot lets the list attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(UALAAuth.style ==  UALAStyle.dark ? R.layout.uala_auth_row_text_semibold_24_dark : R.layout.uala_auth_row_text_semibold_24, parent, false);
        return new ViewHolderTextSemibold24(view);
    }
}
