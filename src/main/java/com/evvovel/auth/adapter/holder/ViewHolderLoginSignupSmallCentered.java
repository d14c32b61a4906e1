/*
 * Shows the bound data's value as the text of one centered row; data of any other type leaves the
 * text unchanged.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupSmallCentered;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderLoginSignupSmallCentered extends ViewHolder {

    public final TextView text;

    public ViewHolderLoginSignupSmallCentered(View view) {
        super(view);
        text = view.findViewById(R.id.row_login_signup_small_centered_text);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        // A recycled holder given a different data type keeps whatever text it showed before.
        if (data instanceof AdapterDataLoginSignupSmallCentered) {
            AdapterDataLoginSignupSmallCentered adt = ((AdapterDataLoginSignupSmallCentered) data);
            text.setText(adt.getValue());
        }
    }
}
