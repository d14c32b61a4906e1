/*
 * Caches the child views of one favorite-venue row so an adapter can fill them on each bind
 * without searching the layout again. The constructor looks up each view once by its resource ID
 * and casts it to the expected widget type. All references are public and final, so the adapter
 * reads and writes them directly. RecyclerView reuses holders, so values set on these views carry
 * over into the next row bound to the same holder unless the adapter resets them.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;
import com.evvovel.booking.component.imageSlider.ImageSlider;

public class ViewHolderVenueFavorite extends RecyclerView.ViewHolder {

	public final ImageSlider imageSlider;
	public final LinearLayout distanceContainer;
	public final LinearLayout featured;
	public final RelativeLayout favoriteContainer;
	public final ImageView favoriteFill;
	public final ImageView favoriteEmpty;
	public final StarRatingComponent rating;
	public final TextView title;
	public final TextView review;
	public final TextView zona_address;
	public final TextView zona_detail;
	public final TextView distance;
	public final TextView fromPrice;

	private final View mView;

	public ViewHolderVenueFavorite(View view) {
		super(view);
		mView = view;

		// If an ID is absent from the inflated layout, findViewById returns null and the field
		// stays null. If the view found has another type, the cast throws ClassCastException.
		title = (TextView) view.findViewById(R.id.row_venue_favorite_title);
		rating = (StarRatingComponent) view.findViewById(R.id.row_venue_favorite_rating);
		review = (TextView) view.findViewById(R.id.row_venue_favorite_review);
		zona_address = (TextView) view.findViewById(R.id.row_venue_favorite_zona_address);
		zona_detail = (TextView) view.findViewById(R.id.row_venue_favorite_zona_detail);
		imageSlider = (ImageSlider) view.findViewById(R.id.row_venue_favorite_imageSlider);
		distanceContainer = (LinearLayout) view.findViewById(R.id.row_venue_favorite_distance_container);
		distance = (TextView) view.findViewById(R.id.row_venue_favorite_distance);
		fromPrice = (TextView) view.findViewById(R.id.row_venue_favorite_fromprice);
		featured = (LinearLayout) view.findViewById(R.id.row_venue_favorite_featured);
		favoriteContainer = (RelativeLayout) view.findViewById(R.id.row_venue_favorite_favorite_container);
		favoriteFill = (ImageView) view.findViewById(R.id.row_venue_favorite_favorite_fill_icon);
		favoriteEmpty = (ImageView) view.findViewById(R.id.row_venue_favorite_favorite_empty_icon);
	}
}
