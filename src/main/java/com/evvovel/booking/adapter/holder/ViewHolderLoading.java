/*
 * Holds a loading row whose BounceCircles indicator is looked up once, so the adapter can reach
 * the animation view when the row is bound.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.common.ui.loader.BounceCircles;

public class ViewHolderLoading extends RecyclerView.ViewHolder {

    private final View mView;

    public final BounceCircles bounceCircles;

    public ViewHolderLoading(View itemView) {
        super(itemView);

        mView = itemView;
        bounceCircles = (BounceCircles) itemView.findViewById(R.id.row_loading_bounceCircles);

    }

}
