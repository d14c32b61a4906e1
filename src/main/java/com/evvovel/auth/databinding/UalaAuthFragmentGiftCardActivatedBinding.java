/*
 * Gives typed, non-null access to nine child views of the uala_auth_fragment_gift_card_activated
 * layout. These are buttons, goToBookingButton, goToBookingText, goToWalletButton, list, and the
 * topbar group with its back, background and title views. Both inflate methods end in bind, which
 * looks each view up once from the root and hands them to the private constructor. Any absent view
 * makes bind throw before construction, so an instance exists only with every field set.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

/**
 * Ids mix camel case, such as goToBookingButton, with snake case, such as topbar_back, while the
 * field names stay camel case either way.
 */
public final class UalaAuthFragmentGiftCardActivatedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final RelativeLayout goToBookingButton;

    @NonNull
    public final TextView goToBookingText;

    /**
     * Typed as TextView, so the view under goToWalletButton must be a TextView or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final TextView goToWalletButton;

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

    /**
     * Only stores references; the nine arguments after the root arrive in the same order bind
     * looks them up.
     */
    private UalaAuthFragmentGiftCardActivatedBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttons, @NonNull RelativeLayout goToBookingButton,
            @NonNull TextView goToBookingText, @NonNull TextView goToWalletButton,
            @NonNull RecyclerView list, @NonNull RelativeLayout topbar,
            @NonNull FrameLayout topbarBack, @NonNull View topbarBackground,
            @NonNull TextView topbarTitle) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.goToBookingButton = goToBookingButton;
        this.goToBookingText = goToBookingText;
        this.goToWalletButton = goToWalletButton;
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
     * Inflates with no parent, leaving the view detached and its root layout_ attributes
     * unresolved against any parent.
     */
    @NonNull
    public static UalaAuthFragmentGiftCardActivatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static UalaAuthFragmentGiftCardActivatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning parent, so bind receives the layout's
        // own root.
        View root = inflater.inflate(R.layout.uala_auth_fragment_gift_card_activated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static UalaAuthFragmentGiftCardActivatedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The nine lookups run in field order; if everything up to list is present and topbar and
        // topbar_title are absent, id is R.id.topbar at the break and only topbar is named.
        missingId: {
            id = R.id.buttons;
            LinearLayout buttons = rootView.findViewById(id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.goToBookingButton;
            RelativeLayout goToBookingButton = rootView.findViewById(id);
            if (goToBookingButton == null) {
                break missingId;
            }

            id = R.id.goToBookingText;
            TextView goToBookingText = rootView.findViewById(id);
            if (goToBookingText == null) {
                break missingId;
            }

            id = R.id.goToWalletButton;
            TextView goToWalletButton = rootView.findViewById(id);
            if (goToWalletButton == null) {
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

            return new UalaAuthFragmentGiftCardActivatedBinding((RelativeLayout) rootView, buttons,
                    goToBookingButton, goToBookingText, goToWalletButton, list, topbar, topbarBack,
                    topbarBackground, topbarTitle);
        }
        // getResourceName gives the id's full package:type/entry name, so the message reads as
        // text rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
