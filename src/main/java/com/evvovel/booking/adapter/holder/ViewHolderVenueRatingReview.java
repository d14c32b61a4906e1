/*
 * Caches the views of one review row: avatar, reviewer name, date, star rating, treatment and
 * review text. Each is looked up once in the constructor for the adapter to fill on bind.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;

public class ViewHolderVenueRatingReview extends RecyclerView.ViewHolder {

	/**
	 * The avatar is a Fresco SimpleDraweeView, so its image is normally loaded through Fresco, for
	 * example by passing a URI to setImageURI.
	 */
	public final SimpleDraweeView avatar;
	public final TextView name;
	public final TextView date;
	public final StarRatingComponent rating;
	public final TextView treatment;
	public final TextView review;

	private final View mView;

	public ViewHolderVenueRatingReview(View view) {
		super(view);
		mView = view;

		avatar = (SimpleDraweeView) view.findViewById(R.id.row_venue_rating_review_avatar);
		name = (TextView) view.findViewById(R.id.row_venue_rating_review_name);
		date = (TextView) view.findViewById(R.id.row_venue_rating_review_date);
		rating = (StarRatingComponent) view.findViewById(R.id.row_venue_rating_review_rating);
		treatment = (TextView) view.findViewById(R.id.row_venue_rating_review_treatment);
		review = (TextView) view.findViewById(R.id.row_venue_rating_review_review);
	}
}
