/*
 * Base list fragment that passes its saved state to Bridge. It restores that state in onCreate and
 * saves it in onSaveInstanceState, each time after the superclass call, so the parent's own state
 * handling runs first.
 */
package com.evvovel.common.fragment.support;

import android.os.Bundle;

import com.livefront.bridge.Bridge;

import it.matteocorradin.tsupportlibrary.fragment.DefaultMListFragment;

public abstract class BridgeDefaultMListFragment extends DefaultMListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }
}
