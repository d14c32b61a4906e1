/*
 * Gives typed, non-null access to six child views of the uala_auth_fragment_buy_gift_card layout.
 * Each inflate method builds the tree and passes its root to bind. bind looks up every required
 * child once and gives them to the private constructor. An absent child makes bind throw, so no
 * instance ever holds a null field.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

/**
 * Field names follow the layout ids with underscores turned to camel case, for example topbar_back
 * becomes topbarBack.
 */
public final class UalaAuthFragmentBuyGiftCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FragmentContainerView fragment;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout topbar;

    @NonNull
    public final FrameLayout topbarBack;

    @NonNull
    public final View topbarBackground;

    @NonNull
    public final TextView topbarTitle;

    private UalaAuthFragmentBuyGiftCardBinding(@NonNull RelativeLayout rootView,
            @NonNull FragmentContainerView fragment, @NonNull RecyclerView list,
            @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack,
            @NonNull View topbarBackground, @NonNull TextView topbarTitle) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.list = list;
        this.topbar = topbar;
        this.topbarBack = topbarBack;
        this.topbarBackground = topbarBackground;
        this.topbarTitle = topbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to resolve the root's layout_ attributes; the caller adds
     * the view itself.
     */
    @NonNull
    public static UalaAuthFragmentBuyGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView runs on it.
     */
    @NonNull
    public static UalaAuthFragmentBuyGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root itself, which is what bind must
        // receive; any attaching happens afterwards.
        View root = inflater.inflate(R.layout.uala_auth_fragment_buy_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, and each id must resolve to a view of the declared type,
     * or the cast or the assignment throws ClassCastException.
     */
    @NonNull
    public static UalaAuthFragmentBuyGiftCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in field order, so if topbar and topbar_title are both absent, id still
        // holds R.id.topbar at the break and only topbar is reported.
        missingId: {
            id = R.id.fragment;
            FragmentContainerView fragment = rootView.findViewById(id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.topbar;
            RelativeLayout topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.topbar_back;
            FrameLayout topbarBack = rootView.findViewById(id);
            if (topbarBack == null) {
                break missingId;
            }

            id = R.id.topbar_background;
            View topbarBackground = rootView.findViewById(id);
            if (topbarBackground == null) {
                break missingId;
            }

            id = R.id.topbar_title;
            TextView topbarTitle = rootView.findViewById(id);
            if (topbarTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view.
            return new UalaAuthFragmentBuyGiftCardBinding((RelativeLayout) rootView, fragment, list,
                    topbar, topbarBack, topbarBackground, topbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
