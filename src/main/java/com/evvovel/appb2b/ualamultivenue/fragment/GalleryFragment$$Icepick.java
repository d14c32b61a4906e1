/*
 * Saves and restores GalleryFragment's toolbarInitPosition for the Icepick state library, storing
 * it in a Bundle as a Serializable under the key toolbarInitPosition through the helper H.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;

import com.evvovel.appb2b.ualamultivenue.component.TabBar;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GalleryFragment$$Icepick<T extends GalleryFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.evvovel.appb2b.ualamultivenue.fragment.GalleryFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, the field keeps its current value and the superclass restore is skipped
    // too.
    if (state == null) {
      return;
    }
    target.toolbarInitPosition = (TabBar.ToolbarPosition) H.getSerializable(state, "toolbarInitPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes its state first, then this field is added.
    super.save(target, state);
    H.putSerializable(state, "toolbarInitPosition", target.toolbarInitPosition);
  }
}
