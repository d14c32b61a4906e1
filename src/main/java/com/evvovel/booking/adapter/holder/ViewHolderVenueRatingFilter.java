/*
 * Holds the one text view of a rating-filter row, resolved by resource ID when the holder is
 * constructed and reused after that.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderVenueRatingFilter extends RecyclerView.ViewHolder {

	public final TextView text;

	private final View mView;

	public ViewHolderVenueRatingFilter(View view) {
		super(view);
		mView = view;

		text = (TextView) view.findViewById(R.id.row_venue_rating_filter_text);
	}
}
