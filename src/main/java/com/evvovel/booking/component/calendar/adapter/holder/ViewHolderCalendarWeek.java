/*
 * Caches the root view and seven TextViews of one calendar week row. They are found once by id
 * when the holder is created, so a RecyclerView adapter can rebind them as rows are reused.
 */
package com.evvovel.booking.component.calendar.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderCalendarWeek extends RecyclerView.ViewHolder {

    //region DATA
    public final View mView;

    public final TextView d1;
    public final TextView d2;
    public final TextView d3;
    public final TextView d4;
    public final TextView d5;
    public final TextView d6;
    public final TextView d7;
    //endregion

    public ViewHolderCalendarWeek(final View itemView) {
        super(itemView);

        mView = itemView;

        // The fields follow the ids in order, week_1 into d1 through week_7 into d7. If a layout
        // uses a view that is not a TextView for one of these ids, the cast throws at run time.
        d1 = (TextView) itemView.findViewById(R.id.component_calendar_week_1);
        d2 = (TextView) itemView.findViewById(R.id.component_calendar_week_2);
        d3 = (TextView) itemView.findViewById(R.id.component_calendar_week_3);
        d4 = (TextView) itemView.findViewById(R.id.component_calendar_week_4);
        d5 = (TextView) itemView.findViewById(R.id.component_calendar_week_5);
        d6 = (TextView) itemView.findViewById(R.id.component_calendar_week_6);
        d7 = (TextView) itemView.findViewById(R.id.component_calendar_week_7);
    }
}
