/*
 * Creates the privacy row for login and signup lists by inflating one fixed layout and wrapping it
 * in its holder, with no state kept between calls.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderLoginSignupPrivacy;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class LoginSignupPrivacyFactory extends AdapterDataViewHolderAbstractFactory {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent supplies layout params only, because attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uala_auth_row_login_signup_privacy, parent, false);
        return new ViewHolderLoginSignupPrivacy(view);
    }

}
