/*
 * Creates the language row of the settings list by inflating one fixed layout and wrapping it in
 * its holder on each call.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderSettingsLanguage;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class SettingsLanguageFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // attachToRoot false gives the row the parent's layout params without adding the row to
        // the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_settings_language, parent, false);
        return new ViewHolderSettingsLanguage(view);
    }

}
