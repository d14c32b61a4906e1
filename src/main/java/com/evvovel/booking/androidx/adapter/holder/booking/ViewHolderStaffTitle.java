/*
 * Binds the staff section header: fonts for the title and the count, and the count text taken from
 * the item's value.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataStaffTitle;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderStaffTitle extends ViewHolder {

    private final TextView text, count;

    public ViewHolderStaffTitle(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.text);
        count = (TextView) itemView.findViewById(R.id.count);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        // Only the typeface of text is set here; its content is left unchanged.
        text.setTypeface(FontKb.getInstance().BoldFont());
        count.setTypeface(FontKb.getInstance().SemiboldFont());

        if(element instanceof AdapterDataStaffTitle) {
            AdapterDataStaffTitle item = (AdapterDataStaffTitle) element;
            // String.valueOf turns the value into its text, so 7 is shown as "7".
            count.setText(String.valueOf(item.getValue()));
        }
    }
}
