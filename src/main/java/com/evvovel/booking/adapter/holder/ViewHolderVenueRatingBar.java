/*
 * Caches the views of one rating-bar row: a number label, a value label, a progress bar and a
 * selection area with separate selected and not-selected icons. Lookups happen once in the
 * constructor, and the adapter reads the public fields on each bind.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderVenueRatingBar extends RecyclerView.ViewHolder {

	public final TextView number;
	public final TextView value;
	/**
	 * selected and notSelected are two distinct icons inside this container.
	 */
	public final RelativeLayout selectionContainer;
	public final ImageView selected;
	public final ImageView notSelected;
	public final ProgressBar progress;

	private final View mView;

	public ViewHolderVenueRatingBar(View view) {
		super(view);
		mView = view;

		number = (TextView) view.findViewById(R.id.row_venue_rating_bar_number);
		value = (TextView) view.findViewById(R.id.row_venue_rating_bar_value);
		selectionContainer = (RelativeLayout) view.findViewById(R.id.row_venue_rating_bar_selection_container);
		selected = (ImageView) view.findViewById(R.id.row_venue_rating_bar_selection_selected);
		notSelected = (ImageView) view.findViewById(R.id.row_venue_rating_bar_selection_not_selected);
		progress = (ProgressBar) view.findViewById(R.id.row_venue_rating_bar_progress);
	}
}
