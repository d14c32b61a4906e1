/*
 * Creates the list row for the wrong-email item by inflating a single fixed layout and wrapping it
 * in its holder, with no state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupEmailWrong;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class LoginSignupEmailWrongFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // attachToRoot false takes layout params from the parent without adding the row to it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_login_signup_email_wrong, parent, false);
        return new ViewHolderLoginSignupEmailWrong(view);
    }

}
