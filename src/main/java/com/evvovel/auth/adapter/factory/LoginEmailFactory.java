/*
 * Creates the email row for login and signup by inflating its shared layout and wrapping the view
 * in ViewHolderLoginEmail.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderLoginEmail;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class LoginEmailFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent supplies the context and layout params, and false leaves the view unattached
        // for the caller.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_login_signup_email, parent, false);
        ViewHolderLoginEmail viewHolderLoginEmail = new ViewHolderLoginEmail(view);
        return viewHolderLoginEmail;
    }
}
