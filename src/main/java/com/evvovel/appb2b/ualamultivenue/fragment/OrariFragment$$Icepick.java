/*
 * Saves toolbarInitPosition of an OrariFragment into a Bundle as a Serializable under the key
 * "toolbarInitPosition", and reads it back on restore. Restore does nothing for a null Bundle and
 * sets the field before delegating to the parent injector.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;

import com.evvovel.appb2b.ualamultivenue.component.TabBar;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OrariFragment$$Icepick<T extends OrariFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final Injector.Helper H = new Injector.Helper("com.evvovel.appb2b.ualamultivenue.fragment.OrariFragment$$Icepick.", BUNDLERS);
    @Override public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.toolbarInitPosition = (TabBar.ToolbarPosition) H.getSerializable(state, "toolbarInitPosition");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putSerializable(state, "toolbarInitPosition", target.toolbarInitPosition);
    }
}
