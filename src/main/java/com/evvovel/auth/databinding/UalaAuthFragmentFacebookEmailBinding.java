/*
 * Gives typed, non-null access to six child views of the layout it inflates: button and
 * buttonText, list, loading, and topbar with topbarBack. Both inflate methods pass the new root to
 * bind. bind looks each view up once in a fixed order and throws naming the first absent one, so a
 * held instance needs no null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.BounceCircles;

/**
 * No title or background view is looked up here, so those ids need not exist in this layout for
 * bind to succeed.
 */
public final class UalaAuthFragmentFacebookEmailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout button;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final RecyclerView list;

    /**
     * Looked up as BounceCircles, so the view under loading must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final BounceCircles loading;

    @NonNull
    public final RelativeLayout topbar;

    @NonNull
    public final FrameLayout topbarBack;

    private UalaAuthFragmentFacebookEmailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout button, @NonNull TextView buttonText,
            @NonNull RecyclerView list, @NonNull BounceCircles loading,
            @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack) {
        this.rootView = rootView;
        this.button = button;
        this.buttonText = buttonText;
        this.list = list;
        this.loading = loading;
        this.topbar = topbar;
        this.topbarBack = topbarBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthFragmentFacebookEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static UalaAuthFragmentFacebookEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself rather than parent, which bind requires.
        View root = inflater.inflate(R.layout.uala_auth_fragment_facebook_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because the constructor call casts it.
     */
    @NonNull
    public static UalaAuthFragmentFacebookEmailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If button is present but button_text and loading are both absent, id is R.id.button_text
        // at the break, so only that name is reported.
        missingId: {
            id = R.id.button;
            RelativeLayout button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_text;
            TextView buttonText = rootView.findViewById(id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loading;
            BounceCircles loading = rootView.findViewById(id);
            if (loading == null) {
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

            return new UalaAuthFragmentFacebookEmailBinding((RelativeLayout) rootView, button,
                    buttonText, list, loading, topbar, topbarBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
