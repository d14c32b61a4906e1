/*
 * Caches the points, date, title and detail texts of one happy box history item, plus the layout
 * behind the points, all found once per holder.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderHappyBoxItem extends RecyclerView.ViewHolder {
    public final View mView;
    public final TextView points;
    public final TextView data;
    public final TextView title;
    public final TextView detail;
    public final RelativeLayout background;

    public ViewHolderHappyBoxItem(View itemView) {
        super(itemView);

        mView = itemView;

        // The five lookups only store references, so binding can set texts and styles without
        // searching the view tree.
        points = (TextView) itemView.findViewById(R.id.row_happy_box_item_points);
        data = (TextView) itemView.findViewById(R.id.row_happy_box_item_data);
        title = (TextView) itemView.findViewById(R.id.row_happy_box_item_title);
        detail = (TextView) itemView.findViewById(R.id.row_happy_box_item_detail);
        // background is the RelativeLayout behind the points label, kept so its background can be
        // changed separately from the text.
        background = (RelativeLayout) itemView.findViewById(R.id.row_happy_box_item_points_background);
    }
}
