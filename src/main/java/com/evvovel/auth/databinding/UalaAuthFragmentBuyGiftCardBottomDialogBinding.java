/*
 * Gives typed access to the container and list views of the
 * uala_auth_fragment_buy_gift_card_bottom_dialog layout. Every creation path ends in bind, which
 * refuses to build an instance if either view is absent.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

/**
 * container and list are found by id anywhere under the root, so how they are nested in the layout
 * does not change the lookup.
 */
public final class UalaAuthFragmentBuyGiftCardBottomDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView list;

    private UalaAuthFragmentBuyGiftCardBottomDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthFragmentBuyGiftCardBottomDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static UalaAuthFragmentBuyGiftCardBottomDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root rather than parent.
        View root = inflater.inflate(R.layout.uala_auth_fragment_buy_gift_card_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static UalaAuthFragmentBuyGiftCardBottomDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If container is present but list is absent, id is R.id.list at the break and the message
        // names list.
        missingId: {
            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            return new UalaAuthFragmentBuyGiftCardBottomDialogBinding((RelativeLayout) rootView,
                    container, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
