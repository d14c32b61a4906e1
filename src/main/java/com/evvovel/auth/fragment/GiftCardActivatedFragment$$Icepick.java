/*
 * Copies the fragment's redeemResult to and from a saved-state Bundle as a Parcelable under the
 * key "redeemResult". The parent injector handles any inherited state: save writes after the
 * parent, and restore reads before it.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;

import com.evvovel.auth.net.model.GiftCardRedeemResult;

import icepick.Bundler;
import icepick.Injector;
import icepick.Injector.Helper;

import java.util.HashMap;
import java.util.Map;

public class GiftCardActivatedFragment$$Icepick<T extends  com.evvovel.auth.fragment.GiftCardActivatedFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Helper H = new Helper("com.evvovel.auth.fragment.GiftCardActivatedFragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null Bundle means nothing was saved, so the target is left untouched.
        if (state == null) {
            return;
        }
        target.redeemResult = H.getParcelable(state, "redeemResult");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "redeemResult", target.redeemResult);
    }
}
