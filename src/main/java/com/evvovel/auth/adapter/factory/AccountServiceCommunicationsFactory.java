/*
 * Creates holders for the service-communications row by inflating
 * uala_auth_row_account_service_communications and wrapping the view in a
 * ViewHolderAccountServiceCommunications.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderAccountServiceCommunications;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AccountServiceCommunicationsFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Uses the parent's context and layout params without attaching the row to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_service_communications, parent, false);
        return new ViewHolderAccountServiceCommunications(view);
    }
}
