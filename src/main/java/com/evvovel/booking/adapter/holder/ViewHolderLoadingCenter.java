/*
 * Does the same job as the plain loading row but for a centered layout; its BounceCircles view has
 * a different id, so each holder must be paired with its own layout.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.common.ui.loader.BounceCircles;

public class ViewHolderLoadingCenter extends RecyclerView.ViewHolder {

    private final View mView;

    public final BounceCircles bounceCircles;

    public ViewHolderLoadingCenter(View itemView) {
        super(itemView);

        mView = itemView;

        bounceCircles = (BounceCircles) itemView.findViewById(R.id.row_loading_center_bounceCircles);

    }

}
