/*
 * Binds a category header row. The title gets the bold font, and when the element is an
 * AdapterDataBookingCategory its value becomes the title text.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingCategory;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderBookingCategory extends ViewHolder {
    private final TextView title;

    public ViewHolderBookingCategory(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.title);
    }

    public void bind(final AdapterDataGenericElement dataGenericElement, final HomeAdapter homeAdapter) {
        super.bind(dataGenericElement, homeAdapter);
        // The bold font is applied before the type check, so the title gets it even for an element
        // of another type, whose text is then left as it was.
        this.title.setTypeface(FontKb.getInstance().BoldFont());
        if (dataGenericElement instanceof AdapterDataBookingCategory) {
            AdapterDataBookingCategory category = (AdapterDataBookingCategory) dataGenericElement;
            this.title.setText(category.getValue());
        }
    }
}
