/*
 * Creates the happy box points row by inflating its layout and returning it directly in a new
 * ViewHolderHappyBoxPoints.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderHappyBoxPoints;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HappyBoxPointsFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent provides the context and layout params; the view is not attached because
        // false is passed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_happy_box_points, parent, false);
        return new ViewHolderHappyBoxPoints(view);
    }
}
