/*
 * Gives typed, non-null access to the child views of the uala_auth_fragment_activate_gift_card
 * layout. Both inflate methods build the tree and end in bind. bind finds each required child once
 * and hands them to the private constructor. A missing child makes bind throw instead of returning
 * a partly filled object.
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
 * Instances come only from bind, so each field is found once and never reassigned.
 */
public final class UalaAuthFragmentActivateGiftCardBinding implements ViewBinding {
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

    private UalaAuthFragmentActivateGiftCardBinding(@NonNull RelativeLayout rootView,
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
     * With no parent, the view stays detached and its root layout_ attributes have no parent to
     * resolve against.
     */
    @NonNull
    public static UalaAuthFragmentActivateGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static UalaAuthFragmentActivateGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root rather than the parent,
        // while the parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.uala_auth_fragment_activate_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, but that view must be a RelativeLayout or the final
     * cast throws ClassCastException.
     */
    @NonNull
    public static UalaAuthFragmentActivateGiftCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If fragment is present and list is absent, id holds R.id.list at the break, so the
        // message names list whatever else is absent.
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

            return new UalaAuthFragmentActivateGiftCardBinding((RelativeLayout) rootView, fragment,
                    list, topbar, topbarBack, topbarBackground, topbarTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
