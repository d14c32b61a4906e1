/*
 * Hosts a MyFlutterFragment child behind a tab bar overlay and acts as its delegate. When the
 * child attaches, it gets its engine-id arguments and this fragment as its delegate. A keyboard
 * listener hides the tab bar and drops the child's 50dp bottom margin while the keyboard shows,
 * and restores both when it hides. The delegate methods answer the child: authRequest sends the
 * auth token or opens the auth modal, and checkoutEcommerce starts checkout from a map. onResume
 * pushes the token again and forwards a pending goHome.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.component.overlay.factory.TabBarFactory;
import com.evvovel.appb2b.ualamultivenue.component.support.KeyboardSensitiveRelativeLayout;
import com.evvovel.appb2b.ualamultivenue.component.support.TabBarSupport;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.androidx.fragment.ecommerce.MyFlutterFragment;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.booking.support.EcommerceSupport;
import com.evvovel.booking.support.model.CheckoutData;
import com.evvovel.common.net.ResultsListener;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OverlayMyFlutterFragment extends BaseFragment implements  MyFlutterFragment.Delegate {

    private TabBarSupport tabBarSupport;
    private MyFlutterFragment flutterFragment;
    private KeyboardSensitiveRelativeLayout container;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_overlay_my_flutter;
    }

    /**
     * Returns the child captured in onAttachFragment, or null before it has attached.
     */
    public MyFlutterFragment getFlutterFragment() {
        if(flutterFragment!=null)
            return flutterFragment;
        else
            return null;
    }

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        List<OverlayAbstractFactory> list = new ArrayList<>();
        // The only overlay requested is the tab bar.
        list.add(new TabBarFactory());
        return list;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Only the child with id flutterFragment is configured. It gets a Bundle naming
        // "my_engine" under "cached_engine_id", is stored, and gets this fragment as its delegate.
        if(childFragment.getId() == R.id.flutterFragment) {
            Bundle args = new Bundle();
            args.putString("cached_engine_id", "my_engine");
            childFragment.setArguments(args);
            flutterFragment  = (MyFlutterFragment)childFragment;
            flutterFragment.delegate = this;
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab bar is set up after the view exists and starts at the prodotti position from
        // getToolbarInitPosition.
        tabBarSupport = new TabBarSupport(getBaseActivity(), this, getToolbarInitPosition());
        tabBarSupport.init();
    }

    protected void initView(View v) {
        super.initView(v);
        container = v.findViewById(R.id.container);
        container.setKeyboardListener(new KeyboardSensitiveRelativeLayout.OnKeyboardShowHideListener() {
            @Override
            public void onKeyboardShowHide(boolean isShowing) {
                // Nothing changes unless a base activity is present and it has a TabBar overlay.
                getBaseActivity().ifPresent(aCon -> aCon.getOverlay(TabBar.class).ifPresent(tb -> {
                    View view = flutterFragment.getView();
                    if (view != null && getContext()!=null) {
                        // Only LinearLayout or RelativeLayout params get their margin changed.
                        // With other param types, the tab bar is still hidden or shown.
                        if(isShowing){
                            ViewGroup.LayoutParams lp = view.getLayoutParams();
                            if(lp  instanceof LinearLayout.LayoutParams){
                                ((LinearLayout.LayoutParams)lp).setMargins(0,0,0,0);
                                view.setLayoutParams(lp);
                            }else if(lp  instanceof RelativeLayout.LayoutParams){
                                ((RelativeLayout.LayoutParams)lp).setMargins(0,0,0,0);
                                view.setLayoutParams(lp);
                            }
                            tb.setVisibility(View.GONE);
                        }else{
                            ViewGroup.LayoutParams lp = view.getLayoutParams();
                            if(lp  instanceof LinearLayout.LayoutParams){
                                ((LinearLayout.LayoutParams)lp).setMargins(0,0,0,SizeUtils.dipToPixelsInt(getContext(),50f));
                                view.setLayoutParams(lp);
                            }else if(lp  instanceof RelativeLayout.LayoutParams){
                                ((RelativeLayout.LayoutParams)lp).setMargins(0,0,0,SizeUtils.dipToPixelsInt(getContext(),50f));
                                view.setLayoutParams(lp);
                            }
                            tb.setVisibility(View.VISIBLE);
                        }
                    }
                }));
            }
        });
    }

    protected TabBar.ToolbarPosition getToolbarInitPosition() {
        return TabBar.ToolbarPosition.prodotti;
    }

    @Override
    public void authRequest() {
        // A logged-in user's token goes to the child through "setUser" as {authToken}. Otherwise
        // the auth graph opens as a modal.
        if(UserSingleton.getInstance(getContext()).isLoggedIn()){
            HashMap<String,Object> res = new HashMap<>();
            res.put("authToken", UserSingleton.getInstance(getContext()).getAuthToken());
            flutterFragment.invoke("setUser",res);
        }else {
            modalFragment(R.id.uala_auth_graph);
        }
    }

    @Override
    public void checkoutEcommerce(Object arguments) {
        // Only HashMap arguments are handled. Gson maps its keys onto CheckoutData fields by name
        // through a JSON tree. Other argument types are ignored.
        if(arguments instanceof HashMap) {
            Gson oGson = new Gson();
            CheckoutData checkoutData = oGson.fromJson(oGson.toJsonTree(arguments), CheckoutData.class);
            // Both result callbacks are empty, so the checkout outcome is not acted on here.
            EcommerceSupport.startWith(this,checkoutData, new ResultsListener<Void>() {
                @Override
                public void onSuccess(Void result) {

                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(flutterFragment!=null){
            HashMap<String,Object> flutterHashMap = new HashMap<>();
            // Unlike authRequest, this sends the current token on every resume without checking
            // login.
            flutterHashMap.put("authToken", UserSingleton.getInstance(getContext()).getAuthToken());
            flutterFragment.invoke("setUser",flutterHashMap);
            if(FlutterGlue.goHome){
                // The static flag is cleared before the call, so a pending goHome is forwarded on
                // only one resume.
                FlutterGlue.goHome = false;
                flutterFragment.invoke("goHome",null);
            }
        }
    }
}
