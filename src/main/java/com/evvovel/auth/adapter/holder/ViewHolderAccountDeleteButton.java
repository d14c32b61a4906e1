/*
 * Holds a tappable account row. On bind, the whole row view runs the click listener carried by its
 * AdapterDataAccountDelete element, and the label gets the semibold font.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAccountDelete;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAccountDeleteButton extends ViewHolder {
    /**
     * Label view, looked up once by id in the constructor and reused on every bind.
     */
    public final TextView title;

    public ViewHolderAccountDeleteButton(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.row_account_delete_button);
    }

    @Override
    public void bind(AdapterDataGenericElement genericElement, final HomeAdapter homeAdapter) {
        super.bind(genericElement, homeAdapter);
        // Other element types are skipped, so the font and listener stay as any earlier bind of
        // this reused view left them.
        if(genericElement instanceof AdapterDataAccountDelete) {
            final AdapterDataAccountDelete element = (AdapterDataAccountDelete) genericElement;
            title.setTypeface(FontKb.getInstance().SemiboldFont());
            // The listener is set on the whole row rather than the label, so a tap anywhere on the
            // row runs it.
            itemView.setOnClickListener(element.getValue());
        }
    }
}
