/*
 * Holds the one text view serving as the reviews filter cancel button, found by resource ID once
 * and reused across binds.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderVenueReviewsFilterCancel extends RecyclerView.ViewHolder {

	public final TextView button;

	private final View mView;

	public ViewHolderVenueReviewsFilterCancel(View view) {
		super(view);
		mView = view;

		button = (TextView) view.findViewById(R.id.row_venue_reviews_filter_cancel);
	}
}
