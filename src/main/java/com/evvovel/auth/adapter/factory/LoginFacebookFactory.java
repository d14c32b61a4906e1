/*
 * Creates the list row for the Facebook login item: the adapter asks getViewHolder for a holder,
 * and it inflates one fixed layout and wraps it, keeping no state between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderLoginFacebook;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class LoginFacebookFactory extends AdapterDataViewHolderAbstractFactory {

    public LoginFacebookFactory() {
        super();
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Because the parent is passed with attachToRoot false, the row gets the parent's layout
        // params but is not added to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_login_signup_facebook, parent, false);
        return new ViewHolderLoginFacebook(view);

    }
}
