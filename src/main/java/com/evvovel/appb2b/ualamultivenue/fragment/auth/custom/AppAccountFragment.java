/*
 * Adds the app's tab bar to the inherited account screen. After the parent builds its view, a
 * TabBarSupport is set up at the profilo position, the root view gets a 50 dp bottom margin, and
 * overlayElementList supplies a TabBarFactory overlay.
 */
package com.evvovel.appb2b.ualamultivenue.fragment.auth.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.component.overlay.factory.TabBarFactory;
import com.evvovel.appb2b.ualamultivenue.component.support.TabBarSupport;
import com.evvovel.auth.fragment.Account2020Fragment;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;

import java.util.ArrayList;
import java.util.List;

public class AppAccountFragment extends Account2020Fragment {

    private TabBarSupport tabBarSupport;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created only after super.onViewCreated, so the parent's view already exists when the tab
        // bar support is initialised.
        tabBarSupport = new TabBarSupport(getBaseActivity(), this, TabBar.ToolbarPosition.profilo);
        tabBarSupport.init();

        // The cast assumes the root view sits in a FrameLayout; setMargins also resets any left,
        // top and right margins to zero.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, SizeUtils.dipToPixelsInt(getContext(), 50));
        view.setLayoutParams(layoutParams);
    }

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        List<OverlayAbstractFactory> list = new ArrayList<>();
        list.add(new TabBarFactory());
        return list;
    }
}
