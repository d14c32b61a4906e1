/*
 * Gives typed, non-null access to the two fragmentCoupon views and the list of the
 * uala_auth_fragment_coupon layout. The inflate and bind paths meet in bind. bind looks up each of
 * the three views once and throws naming the first one absent, so an instance never holds a null
 * field.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.BounceCircles;

public final class UalaAuthFragmentCouponBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up as BounceCircles, so the view under this id must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final BounceCircles fragmentCouponFullscreenLoading;

    @NonNull
    public final FrameLayout fragmentCouponLoadingContainer;

    @NonNull
    public final RecyclerView list;

    private UalaAuthFragmentCouponBinding(@NonNull RelativeLayout rootView,
            @NonNull BounceCircles fragmentCouponFullscreenLoading,
            @NonNull FrameLayout fragmentCouponLoadingContainer, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.fragmentCouponFullscreenLoading = fragmentCouponFullscreenLoading;
        this.fragmentCouponLoadingContainer = fragmentCouponLoadingContainer;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the view detached for the caller.
     */
    @NonNull
    public static UalaAuthFragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static UalaAuthFragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's root instead of parent, which is
        // the view bind expects.
        View root = inflater.inflate(R.layout.uala_auth_fragment_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because the constructor call casts it.
     */
    @NonNull
    public static UalaAuthFragmentCouponBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If the fullscreen view is present but fragment_coupon_loading_container and list are
        // both absent, id is R.id.fragment_coupon_loading_container at the break.
        missingId: {
            id = R.id.fragment_coupon_fullscreen_loading;
            BounceCircles fragmentCouponFullscreenLoading = rootView.findViewById(id);
            if (fragmentCouponFullscreenLoading == null) {
                break missingId;
            }

            id = R.id.fragment_coupon_loading_container;
            FrameLayout fragmentCouponLoadingContainer = rootView.findViewById(id);
            if (fragmentCouponLoadingContainer == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            return new UalaAuthFragmentCouponBinding((RelativeLayout) rootView,
                    fragmentCouponFullscreenLoading, fragmentCouponLoadingContainer, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
