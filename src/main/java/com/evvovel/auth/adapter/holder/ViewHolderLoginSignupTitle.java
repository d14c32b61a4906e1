/*
 * Shows the bound data's value as the title text of a login or signup row.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupTitle;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderLoginSignupTitle extends ViewHolder {

    public final TextView text;

    public ViewHolderLoginSignupTitle(View view) {
        super(view);
        text = view.findViewById(R.id.row_login_signup_title);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        // Other data types leave the text as it was, which matters when holders are recycled.
        if (data instanceof AdapterDataLoginSignupTitle) {
            AdapterDataLoginSignupTitle adt = ((AdapterDataLoginSignupTitle) data);
            text.setText(adt.getValue());
        }
    }
}
