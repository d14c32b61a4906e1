/*
 * Hosts MyFlutterFragment from its layout and acts as that fragment's Delegate. When the child
 * attaches, it gets an engine-id argument and this fragment as its delegate. Auth requests either
 * send the stored token to Dart or open the auth graph modally. Checkout converts the cart map
 * from Dart into CheckoutData and hands it to EcommerceSupport. On resume the token is sent again,
 * and the one-shot FlutterGlue.goHome flag is consumed.
 */
package com.evvovel.booking.androidx.fragment.ecommerce;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.booking.support.EcommerceSupport;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.common.net.ResultsListener;

import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.HashMap;

public class OverlayMyFlutterFragment extends BaseFragment implements MyFlutterFragment.Delegate {

    private MyFlutterFragment flutterFragment;

    public MyFlutterFragment getFlutterFragment() {
        if (this.flutterFragment != null) {
            return this.flutterFragment;
        }
        return null;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_2020_fragment_overlay_my_flutter;
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Only the child with this id is configured, and it is cast to MyFlutterFragment.
        if (childFragment.getId() == R.id.flutterFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("cached_engine_id", "my_engine");
            // Set during attach, before the child's onCreate reads its arguments.
            childFragment.setArguments(bundle);
            this.flutterFragment = (MyFlutterFragment)childFragment;
            this.flutterFragment.delegate = this;
        }
    }

    @Override
    public void authRequest() {
        // A logged-in user just has the token resent; otherwise the auth flow opens marked as
        // coming from e-commerce.
        if (UserSingleton.getInstance(getContext()).isLoggedIn()) {
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("authToken", UserSingleton.getInstance(getContext()).getAuthToken());
            flutterFragment.invoke("setUser", arguments);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_FROM_ECOMMERCE", true);
            modalFragment(R.id.uala_auth_graph, bundle);
        }
    }

    @Override
    public void checkoutEcommerce(Object cartContent) {
        // Payloads that are not a map are ignored; a map is turned into CheckoutData through a
        // Gson tree.
        if (cartContent instanceof HashMap) {
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(cartContent);
            CheckoutData checkoutData  = gson.fromJson(jsonElement , CheckoutData.class);
            EcommerceSupport.startWith(this, checkoutData, new ResultsListener<Void>() {
                @Override
                public void onSuccess(Void value) {

                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The child may not be attached yet, so nothing is sent until it is.
        if (flutterFragment != null) {
            HashMap<String, Object> arg = new HashMap<>();
            // Unlike authRequest, the token is sent here without checking whether the user is
            // logged in.
            arg.put("authToken", UserSingleton.getInstance(getContext()).getAuthToken());
            this.flutterFragment.invoke("setUser", arg);

            if (FlutterGlue.goHome) {
                // Clearing the flag first means Dart receives goHome once per raised flag.
                FlutterGlue.goHome = false;
                flutterFragment.invoke("goHome", null);
            }
        }
    }
}
