/*
 * Holds the current and total point text views of the happy box points header row.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderHappyBoxPoints extends RecyclerView.ViewHolder {
    /**
     * A public row root, so binders can reach the whole row without going through itemView.
     */
    public final View mView;
    public final TextView points;
    public final TextView totalPoints;

    public ViewHolderHappyBoxPoints(View itemView) {
        super(itemView);

        mView = itemView;

        points = (TextView) itemView.findViewById(R.id.row_happy_box_points);
        totalPoints = (TextView) itemView.findViewById(R.id.row_happy_box_total_points);
    }
}
