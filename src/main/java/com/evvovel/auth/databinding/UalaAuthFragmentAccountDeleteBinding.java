/*
 * Binds the uala_auth_fragment_account_delete layout: bind resolves a Button, a RelativeLayout
 * continue container, a BounceCircles view with its FrameLayout container and four TextViews by
 * id, and stores them with the RelativeLayout root. inflate builds the view tree and passes it to
 * bind. A binding is returned only when all eight views are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.BounceCircles;

public final class UalaAuthFragmentAccountDeleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button fragmentAccountDeleteButton;

    /**
     * A RelativeLayout found by id inside the root, kept separate from rootView even though both
     * have the same type.
     */
    @NonNull
    public final RelativeLayout fragmentAccountDeleteContinueContainer;

    @NonNull
    public final BounceCircles fragmentAccountDeleteLoading;

    @NonNull
    public final FrameLayout fragmentAccountDeleteLoadingContainer;

    /**
     * The four text fields map to ids ending in _1 to _4, so Text1 corresponds to
     * fragment_account_delete_text_1 and so on.
     */
    @NonNull
    public final TextView fragmentAccountDeleteText1;

    @NonNull
    public final TextView fragmentAccountDeleteText2;

    @NonNull
    public final TextView fragmentAccountDeleteText3;

    @NonNull
    public final TextView fragmentAccountDeleteText4;

    /**
     * The four TextView parameters come last in order Text1 to Text4; passing them in another
     * order compiles but shows each text in the wrong field.
     */
    private UalaAuthFragmentAccountDeleteBinding(@NonNull RelativeLayout rootView,
            @NonNull Button fragmentAccountDeleteButton,
            @NonNull RelativeLayout fragmentAccountDeleteContinueContainer,
            @NonNull BounceCircles fragmentAccountDeleteLoading,
            @NonNull FrameLayout fragmentAccountDeleteLoadingContainer,
            @NonNull TextView fragmentAccountDeleteText1,
            @NonNull TextView fragmentAccountDeleteText2,
            @NonNull TextView fragmentAccountDeleteText3,
            @NonNull TextView fragmentAccountDeleteText4) {
        this.rootView = rootView;
        this.fragmentAccountDeleteButton = fragmentAccountDeleteButton;
        this.fragmentAccountDeleteContinueContainer = fragmentAccountDeleteContinueContainer;
        this.fragmentAccountDeleteLoading = fragmentAccountDeleteLoading;
        this.fragmentAccountDeleteLoadingContainer = fragmentAccountDeleteLoadingContainer;
        this.fragmentAccountDeleteText1 = fragmentAccountDeleteText1;
        this.fragmentAccountDeleteText2 = fragmentAccountDeleteText2;
        this.fragmentAccountDeleteText3 = fragmentAccountDeleteText3;
        this.fragmentAccountDeleteText4 = fragmentAccountDeleteText4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthFragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthFragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root; attaching is done by
        // addView below, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.uala_auth_fragment_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthFragmentAccountDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked button, continue container, loading, loading container, then text 1 to
        // 4; id is written before each check so a break leaves it on the first missing view, e.g.
        // a layout lacking text_3 and text_4 reports text_3.
        missingId: {
            id = R.id.fragment_account_delete_button;
            Button fragmentAccountDeleteButton = rootView.findViewById(id);
            if (fragmentAccountDeleteButton == null) {
                break missingId;
            }

            id = R.id.fragment_account_delete_continue_container;
            RelativeLayout fragmentAccountDeleteContinueContainer = rootView.findViewById(id);
            if (fragmentAccountDeleteContinueContainer == null) {
                break missingId;
            }

            id = R.id.fragment_account_delete_loading;
            BounceCircles fragmentAccountDeleteLoading = rootView.findViewById(id);
            if (fragmentAccountDeleteLoading == null) {
                break missingId;
            }

            id = R.id.fragment_account_delete_loading_container;
            FrameLayout fragmentAccountDeleteLoadingContainer = rootView.findViewById(id);
            if (fragmentAccountDeleteLoadingContainer == null) {
                break missingId;
            }

            // findViewById is generic, so a view with this id that is not a TextView fails with
            // ClassCastException at this assignment rather than at the null check.
            id = R.id.fragment_account_delete_text_1;
            TextView fragmentAccountDeleteText1 = rootView.findViewById(id);
            if (fragmentAccountDeleteText1 == null) {
                break missingId;
            }

            id = R.id.fragment_account_delete_text_2;
            TextView fragmentAccountDeleteText2 = rootView.findViewById(id);
            if (fragmentAccountDeleteText2 == null) {
                break missingId;
            }

            id = R.id.fragment_account_delete_text_3;
            TextView fragmentAccountDeleteText3 = rootView.findViewById(id);
            if (fragmentAccountDeleteText3 == null) {
                break missingId;
            }

            id = R.id.fragment_account_delete_text_4;
            TextView fragmentAccountDeleteText4 = rootView.findViewById(id);
            if (fragmentAccountDeleteText4 == null) {
                break missingId;
            }

            // Every field is known non-null here; the root must be a RelativeLayout for the cast
            // to succeed.
            return new UalaAuthFragmentAccountDeleteBinding((RelativeLayout) rootView,
                    fragmentAccountDeleteButton, fragmentAccountDeleteContinueContainer,
                    fragmentAccountDeleteLoading, fragmentAccountDeleteLoadingContainer,
                    fragmentAccountDeleteText1, fragmentAccountDeleteText2,
                    fragmentAccountDeleteText3, fragmentAccountDeleteText4);
        }
        // The resource name of the missing id goes into the exception text so the absent view can
        // be told apart from the other seven.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
