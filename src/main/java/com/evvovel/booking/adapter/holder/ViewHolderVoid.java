/*
 * Wraps a row view without caching any children, leaving nothing to bind.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderVoid extends RecyclerView.ViewHolder {

	public ViewHolderVoid(View itemView) {
		super(itemView);
	}
}
