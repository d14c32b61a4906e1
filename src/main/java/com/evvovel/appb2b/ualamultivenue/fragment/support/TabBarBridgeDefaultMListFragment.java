/*
 * Base list fragment that attaches the tab bar once its view exists. Subclasses pick the starting
 * tab through getToolbarInitPosition, which onViewCreated passes to a new TabBarSupport, and
 * overlayElementList registers a TabBarFactory overlay.
 */
package com.evvovel.appb2b.ualamultivenue.fragment.support;

import android.os.Bundle;
import android.view.View;

import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.component.overlay.factory.TabBarFactory;
import com.evvovel.appb2b.ualamultivenue.component.support.TabBarSupport;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;

import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class TabBarBridgeDefaultMListFragment extends BridgeDefaultMListFragment {

    private TabBarSupport tabBarSupport;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getToolbarInitPosition is called here, after the parent's onViewCreated, so subclasses
        // must be able to answer it at this point in the lifecycle.
        tabBarSupport = new TabBarSupport(getBaseActivity(), this, getToolbarInitPosition());
        tabBarSupport.init();
    }

    protected abstract TabBar.ToolbarPosition getToolbarInitPosition();

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        List<OverlayAbstractFactory> list = new ArrayList<>();
        list.add(new TabBarFactory());
        return list;
    }
}
