/*
 * Holds the one text view of a yellow-keyword row, found once by resource ID in the constructor
 * and reused on each bind.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderYellowKeyword extends RecyclerView.ViewHolder {

	public final TextView text;

	private final View mView;

	public ViewHolderYellowKeyword(View view) {
		super(view);
		mView = view;

		text = (TextView) view.findViewById(R.id.row_yellow_keyword_text);
	}
}
