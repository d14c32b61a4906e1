/*
 * Binds the uala_auth_fragment_account_2020 layout, whose RelativeLayout root holds a
 * RecyclerView, a MagicIndicator, an AccountTopBar and a ViewPager2. inflate builds the tree from
 * the layout and passes it to bind, which resolves each view by id and returns a binding only when
 * all four are found. Callers then use the public final fields and getRoot; each inflate or bind
 * call constructs a new, independent binding, with nothing cached between calls.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evvovel.auth.R;
import com.evvovel.auth.component.AccountTopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class UalaAuthFragmentAccount2020Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final AccountTopBar ualaAuthFragmentAccount2020AccountTopbar;

    @NonNull
    public final ViewPager2 viewPager;

    private UalaAuthFragmentAccount2020Binding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView list, @NonNull MagicIndicator magicIndicator,
            @NonNull AccountTopBar ualaAuthFragmentAccount2020AccountTopbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.list = list;
        this.magicIndicator = magicIndicator;
        this.ualaAuthFragmentAccount2020AccountTopbar = ualaAuthFragmentAccount2020AccountTopbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthFragmentAccount2020Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UalaAuthFragmentAccount2020Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root; parent only contributes
        // layout params until addView attaches the root, and addView needs a non-null parent.
        View root = inflater.inflate(R.layout.uala_auth_fragment_account_2020, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthFragmentAccount2020Binding bind(@NonNull View rootView) {
        int id;
        // Views are checked list, indicator, topbar, pager; only the first one missing is
        // reported, because the first break ends the block.
        missingId: {
            id = R.id.list;
            // R.id.list is the same constant the change-password binding looks up, so both layouts
            // use one shared id for their RecyclerView.
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            // findViewById searches rootView and its descendants, so the topbar may sit at any
            // depth under the root.
            id = R.id.uala_auth_fragment_account_2020_account_topbar;
            AccountTopBar ualaAuthFragmentAccount2020AccountTopbar = rootView.findViewById(id);
            if (ualaAuthFragmentAccount2020AccountTopbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The constructor needs the root as a RelativeLayout; another root type throws
            // ClassCastException at this cast.
            return new UalaAuthFragmentAccount2020Binding((RelativeLayout) rootView, list,
                    magicIndicator, ualaAuthFragmentAccount2020AccountTopbar, viewPager);
        }
        // The failing id's resource name is put in the NullPointerException message, so the error
        // says which of the four views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
