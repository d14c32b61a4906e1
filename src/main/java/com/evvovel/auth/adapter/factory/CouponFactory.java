/*
 * Builds a coupon row by inflating the coupon layout and wrapping the resulting view in
 * ViewHolderCoupon.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderCoupon;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class CouponFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent gives context and layout params, while false leaves attaching the view to
        // whoever receives the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_coupon, parent, false);
        ViewHolderCoupon viewHolderCoupon = new ViewHolderCoupon(view);
        return viewHolderCoupon;
    }
}
