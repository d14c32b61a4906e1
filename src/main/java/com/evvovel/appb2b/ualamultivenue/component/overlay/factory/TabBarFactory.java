/*
 * Builds the tab bar overlay: a TabBar view wrapped in a SituatedComponent together with its
 * layout params, with taps on the bar forwarded to the hosting activity's overlay handler. The
 * two-argument entry point supplies default params and delegates to the three-argument overload,
 * while the tag comes from the enum ordinal.
 */
package com.evvovel.appb2b.ualamultivenue.component.overlay.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evvovel.appb2b.ualamultivenue.component.TabBar;

import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.component.SituatedComponent;

public class TabBarFactory extends OverlayAbstractFactory {
    public SituatedComponent getSituatedComponent(Context context, final OverlayViewSupportActivity activity, RelativeLayout.LayoutParams layoutParams) {
        final TabBar tabBar = new TabBar(context);
        final SituatedComponent component = new SituatedComponent(tabBar, layoutParams);
        // The listener captures the component, so the overlay handler receives the same
        // SituatedComponent this method returns, not the bare view.
        tabBar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                activity.overlayHandler().clickAction(component);
            }
        });
        return component;
    }

    @Override
    public SituatedComponent getSituatedComponent(Context context, OverlayViewSupportActivity activity) {
        // Full width and 50 dp tall; dp are converted to pixels so the bar keeps its physical
        // height across screen densities.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dipToPixelsInt(context, 50.0F));
        // Pins the bar to the bottom edge of the parent RelativeLayout.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        return getSituatedComponent(context, activity, layoutParams);
    }

    @Override
    public Integer getTag() {
        // TabBar is the first constant, so this is 0; inserting a constant before it would change
        // the tag.
        return OverlayEnum.TabBar.ordinal();
    }
}
