/*
 * Caches the child views of one venue listing row for a RecyclerView adapter, resolving each by
 * resource ID once in the constructor. It has the same title, rating, address, image slider,
 * distance, price and favorite-icon fields as the favorite row, plus a closed marker and three
 * best-price slots. Each slot is a container with four text views: a label, a discount percentage,
 * a price and a strikethrough price. Every field is public and final, so the adapter sets content
 * on these references directly each time a holder is rebound.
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

public class ViewHolderVenueListing extends RecyclerView.ViewHolder {

	public final ImageSlider imageSlider;
	public final LinearLayout distanceContainer;
	public final LinearLayout featured;
	/**
	 * Present only in the listing row; the favorite row has no closed marker view.
	 */
	public final LinearLayout closed;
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

	/**
	 * Each best-price container is kept as a plain View with no cast, so its layout type can
	 * change without touching this class; the four text views beneath it are cast to TextView.
	 */
	public final View bestPrices1Container;
	public final TextView bestPrices1Text;
	public final TextView bestPrices1DiscountPercentage;
	public final TextView bestPrices1Price;
	public final TextView bestPrices1StrikethroughPrice;

	/**
	 * Same four-field shape as slot 1, bound from IDs ending in _2.
	 */
	public final View bestPrices2Container;
	public final TextView bestPrices2Text;
	public final TextView bestPrices2DiscountPercentage;
	public final TextView bestPrices2Price;
	public final TextView bestPrices2StrikethroughPrice;

	/**
	 * Same shape again for slot 3; the slots are separate fields rather than an array, so adding a
	 * fourth slot means new fields, IDs and lookups.
	 */
	public final View bestPrices3Container;
	public final TextView bestPrices3Text;
	public final TextView bestPrices3DiscountPercentage;
	public final TextView bestPrices3Price;
	public final TextView bestPrices3StrikethroughPrice;

	private final View mView;

	public ViewHolderVenueListing(View view) {
		super(view);
		mView = view;

		title = (TextView) view.findViewById(R.id.row_venue_listing_title);
		rating = (StarRatingComponent) view.findViewById(R.id.row_venue_listing_rating);
		review = (TextView) view.findViewById(R.id.row_venue_listing_review);
		zona_address = (TextView) view.findViewById(R.id.row_venue_listing_zona_address);
		zona_detail = (TextView) view.findViewById(R.id.row_venue_listing_zona_detail);
		imageSlider = (ImageSlider) view.findViewById(R.id.row_venue_listing_imageSlider);
		distanceContainer = (LinearLayout) view.findViewById(R.id.row_venue_listing_distance_container);
		distance = (TextView) view.findViewById(R.id.row_venue_listing_distance);
		fromPrice = (TextView) view.findViewById(R.id.row_venue_listing_fromprice);
		featured = (LinearLayout) view.findViewById(R.id.row_venue_listing_featured);
		closed = (LinearLayout) view.findViewById(R.id.row_venue_listing_closed);
		favoriteContainer = (RelativeLayout) view.findViewById(R.id.row_venue_listing_favorite_container);
		favoriteFill = (ImageView) view.findViewById(R.id.row_venue_listing_favorite_fill_icon);
		favoriteEmpty = (ImageView) view.findViewById(R.id.row_venue_listing_favorite_empty_icon);

		// The three slot groups are resolved in order 1, 2, 3. An ID missing from the layout
		// leaves only that field null, and a cast throws only if the view found has another type.
		bestPrices1Container = view.findViewById(R.id.row_venue_listing_container_best_prices_1);
		bestPrices1Text = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_1_text);
		bestPrices1DiscountPercentage = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_1_discount_percentage);
		bestPrices1Price = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_1_price);
		bestPrices1StrikethroughPrice = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_1_strikethrough_price);

		bestPrices2Container = view.findViewById(R.id.row_venue_listing_container_best_prices_2);
		bestPrices2Text = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_2_text);
		bestPrices2DiscountPercentage = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_2_discount_percentage);
		bestPrices2Price = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_2_price);
		bestPrices2StrikethroughPrice = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_2_strikethrough_price);

		bestPrices3Container = view.findViewById(R.id.row_venue_listing_container_best_prices_3);
		bestPrices3Text = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_3_text);
		bestPrices3DiscountPercentage = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_3_discount_percentage);
		bestPrices3Price = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_3_price);
		bestPrices3StrikethroughPrice = (TextView) view.findViewById(R.id.row_venue_listing_best_prices_3_strikethrough_price);
	}
}
