/*
 * Holds the root view and the header TextView of one calendar header row, both looked up once when
 * the holder is built, so an adapter can bind text to them without repeated lookups.
 */
package com.evvovel.booking.component.calendar.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderCalendarHeader extends RecyclerView.ViewHolder {

    //region DATA
    public final View mView;

    public final TextView text;
    //endregion

    public ViewHolderCalendarHeader(final View itemView) {
        super(itemView);

        mView = itemView;

        text = (TextView) itemView.findViewById(R.id.component_calendar_header_text);
    }
}
