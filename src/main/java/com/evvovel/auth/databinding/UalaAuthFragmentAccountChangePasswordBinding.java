/*
 * Binds the uala_auth_fragment_account_change_password layout: bind resolves nine child views by
 * id and keeps them in final fields beside the RelativeLayout root. Among them are two Buttons, a
 * BounceCircles view with a FrameLayout container, a title TextView, a topbar RelativeLayout, a
 * LinearLayout box and a RecyclerView. inflate produces the tree and forwards it to bind. The
 * binding is all-or-nothing: either all nine views exist and a binding is returned, or a
 * NullPointerException names the first id that was not found.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.BounceCircles;

public final class UalaAuthFragmentAccountChangePasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button fragmentAccountChangePasswordAnnulla;

    /**
     * Held as a FrameLayout, not a Button, so click handling for this id is set on the FrameLayout
     * itself.
     */
    @NonNull
    public final FrameLayout fragmentAccountChangePasswordClose;

    /**
     * Typed as BounceCircles, so the layout must declare that class for this id or the assignment
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final BounceCircles fragmentAccountChangePasswordFullscreenLoading;

    @NonNull
    public final FrameLayout fragmentAccountChangePasswordLoadingContainer;

    @NonNull
    public final Button fragmentAccountChangePasswordSave;

    @NonNull
    public final TextView fragmentAccountChangePasswordTitle;

    @NonNull
    public final RelativeLayout fragmentAccountChangePasswordTopbar;

    @NonNull
    public final LinearLayout framgentAccountChangePasswordBox;

    /**
     * Looked up with the shared R.id.list constant also used by the account 2020 binding.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Parameters repeat the field order; two Buttons and two FrameLayouts are adjacent by type, so
     * exchanging same-typed arguments compiles and binds the wrong view to a field.
     */
    private UalaAuthFragmentAccountChangePasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull Button fragmentAccountChangePasswordAnnulla,
            @NonNull FrameLayout fragmentAccountChangePasswordClose,
            @NonNull BounceCircles fragmentAccountChangePasswordFullscreenLoading,
            @NonNull FrameLayout fragmentAccountChangePasswordLoadingContainer,
            @NonNull Button fragmentAccountChangePasswordSave,
            @NonNull TextView fragmentAccountChangePasswordTitle,
            @NonNull RelativeLayout fragmentAccountChangePasswordTopbar,
            @NonNull LinearLayout framgentAccountChangePasswordBox, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.fragmentAccountChangePasswordAnnulla = fragmentAccountChangePasswordAnnulla;
        this.fragmentAccountChangePasswordClose = fragmentAccountChangePasswordClose;
        this.fragmentAccountChangePasswordFullscreenLoading = fragmentAccountChangePasswordFullscreenLoading;
        this.fragmentAccountChangePasswordLoadingContainer = fragmentAccountChangePasswordLoadingContainer;
        this.fragmentAccountChangePasswordSave = fragmentAccountChangePasswordSave;
        this.fragmentAccountChangePasswordTitle = fragmentAccountChangePasswordTitle;
        this.fragmentAccountChangePasswordTopbar = fragmentAccountChangePasswordTopbar;
        this.framgentAccountChangePasswordBox = framgentAccountChangePasswordBox;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthFragmentAccountChangePasswordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthFragmentAccountChangePasswordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent; parent still
        // supplies layout params, and it must be non-null when attachToParent is true because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.uala_auth_fragment_account_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthFragmentAccountChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields: annulla, close, loading, loading container,
        // save, title, topbar, box, list. Each sets id first, so a break leaves id on the first
        // absent view; if both save and list are missing, only save is reported.
        missingId: {
            id = R.id.fragment_account_change_password_annulla;
            Button fragmentAccountChangePasswordAnnulla = rootView.findViewById(id);
            if (fragmentAccountChangePasswordAnnulla == null) {
                break missingId;
            }

            id = R.id.fragment_account_change_password_close;
            FrameLayout fragmentAccountChangePasswordClose = rootView.findViewById(id);
            if (fragmentAccountChangePasswordClose == null) {
                break missingId;
            }

            id = R.id.fragment_account_change_password_fullscreen_loading;
            BounceCircles fragmentAccountChangePasswordFullscreenLoading = rootView.findViewById(id);
            if (fragmentAccountChangePasswordFullscreenLoading == null) {
                break missingId;
            }

            id = R.id.fragment_account_change_password_loading_container;
            FrameLayout fragmentAccountChangePasswordLoadingContainer = rootView.findViewById(id);
            if (fragmentAccountChangePasswordLoadingContainer == null) {
                break missingId;
            }

            id = R.id.fragment_account_change_password_save;
            Button fragmentAccountChangePasswordSave = rootView.findViewById(id);
            if (fragmentAccountChangePasswordSave == null) {
                break missingId;
            }

            id = R.id.fragment_account_change_password_title;
            TextView fragmentAccountChangePasswordTitle = rootView.findViewById(id);
            if (fragmentAccountChangePasswordTitle == null) {
                break missingId;
            }

            id = R.id.fragment_account_change_password_topbar;
            RelativeLayout fragmentAccountChangePasswordTopbar = rootView.findViewById(id);
            if (fragmentAccountChangePasswordTopbar == null) {
                break missingId;
            }

            id = R.id.framgent_account_change_password_box;
            LinearLayout framgentAccountChangePasswordBox = rootView.findViewById(id);
            if (framgentAccountChangePasswordBox == null) {
                break missingId;
            }

            // findViewById returns the first match in rootView and its descendants, so if the
            // layout held two views with id list, the first one found is bound.
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // All nine views were found non-null by this point; the cast requires the root to be a
            // RelativeLayout, otherwise ClassCastException is thrown.
            return new UalaAuthFragmentAccountChangePasswordBinding((RelativeLayout) rootView,
                    fragmentAccountChangePasswordAnnulla, fragmentAccountChangePasswordClose,
                    fragmentAccountChangePasswordFullscreenLoading,
                    fragmentAccountChangePasswordLoadingContainer, fragmentAccountChangePasswordSave,
                    fragmentAccountChangePasswordTitle, fragmentAccountChangePasswordTopbar,
                    framgentAccountChangePasswordBox, list);
        }
        // getResourceName maps the failing int id back to its package:type/entry name, which is
        // appended to the message of the NullPointerException thrown below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
