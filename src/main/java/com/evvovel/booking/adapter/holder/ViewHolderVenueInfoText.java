/*
 * Holds the single text view of an info-text row, looked up once by resource ID when the holder is
 * created.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderVenueInfoText extends RecyclerView.ViewHolder {

	public final TextView title;

	private final View mView;

	public ViewHolderVenueInfoText(View view) {
		super(view);
		mView = view;

		title = (TextView) view.findViewById(R.id.row_venue_info_text);
	}
}
