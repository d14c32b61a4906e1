/*
 * Shows a settings heading: bind sets the semibold font and the text carried by an
 * AdapterDataAccountSettingsTitle. Other element types leave the view as it was.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAccountSettingsTitle;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAccountSettingsTitle extends ViewHolder {

    public final TextView text;

    public ViewHolderAccountSettingsTitle(@NonNull View itemView) {
        super(itemView);
        // The id is looked up only within this holder's own row view, found once and reused.
        text = itemView.findViewById(R.id.row_account_settings_title);
    }

    @Override
    public void bind(AdapterDataGenericElement genericElement, final HomeAdapter homeAdapter) {
        super.bind(genericElement, homeAdapter);
        if(genericElement instanceof AdapterDataAccountSettingsTitle) {
            final AdapterDataAccountSettingsTitle element = (AdapterDataAccountSettingsTitle) genericElement;
            text.setTypeface(FontKb.getInstance().SemiboldFont());
            // The text is set on every bind because the same holder is reused for different
            // elements.
            text.setText(element.getValue());
        }
    }
}
