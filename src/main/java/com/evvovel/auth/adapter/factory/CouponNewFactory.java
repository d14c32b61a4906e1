/*
 * Creates the coupon row with its own coupon_new layout and holder class, ViewHolderCouponNew, a
 * pair distinct from the ones CouponFactory uses.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderCouponNew;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class CouponNewFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // false as attachToRoot keeps the new view detached while using the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_coupon_new, parent, false);
        ViewHolderCouponNew viewHolderCoupon = new ViewHolderCouponNew(view);
        return viewHolderCoupon;
    }
}
