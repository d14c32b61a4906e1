/*
 * Fetches the order list from APIClientManager each time the fragment resumes and shows it as list
 * rows, with a full-screen loader visible while the request runs. onResume calls loading, which
 * shows the loader and starts the request; on success the result is stored in orders and
 * updateList is called so the rows are rebuilt from getList. Tapping an order row pushes the order
 * detail destination with that order's id and number. Overlay elements come from the parent
 * fragment when it is a BaseFragment.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.OrdersValue;
import com.evvovel.auth.adapter.model.AdapterDataOrders;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ecommerce.orders.Order;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends BridgeDefaultMListFragment {

    /**
     * Reused by getList, which clears and refills it on each call, so the same list object is
     * returned every time.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();
    /**
     * Null until the first successful response; getList shows no rows while it is null and a
     * no-orders text when it is empty.
     */
    private List<Order> orders;

    /**
     * Found in initView and used by loading, so the view must exist before onResume runs.
     */
    private View loadingContainer;
    private BounceCircles loadingFullscreenView;

    public static OrdersFragment newInstance(){
        OrdersFragment ordersFragment = new OrdersFragment();
        return ordersFragment;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // Clearing first keeps rows from piling up, since the list is rebuilt after every resume.
        mList.clear();

        // While orders is null, before the first response or after a failure with no earlier
        // success, the list stays empty and the no-orders text is not shown either.
        if(orders != null) {
            if (orders.size() > 0) {

                // This leading padding of 5 plus the padding of 5 added per order gives 10 above
                // the first order row.
                mList.add(new AdapterDataPadding(5));

                for (final Order order : orders) {
                    mList.add(new AdapterDataPadding(5));

                    // The listener captures this iteration's order, so each row opens its own
                    // order.
                    mList.add(new AdapterDataOrders(new OrdersValue(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isReady(new ActivityContextCallable() {
                                @Override
                                public void call(Activity activity, Context context) {
                                    Bundle bundle = new Bundle();
                                    // The detail destination receives the id under ARG_ORDER and
                                    // the display number under ARG_ORDER_NUMBER.
                                    bundle.putInt("ARG_ORDER", order.getId());
                                    bundle.putString("ARG_ORDER_NUMBER", order.getOrderNumber());
                                    pushFragment(R.id.orderDetailFragment, bundle);
                                }
                            });
                        }
                    }, order)));
                    // Compared case-insensitively and requires a non-null state; orders that are
                    // neither shipped nor delivered get 5 extra padding, so e.g. a pending order
                    // is followed by 10 before the next row while a shipped one is followed by 5.
                    if(!order.getState().equalsIgnoreCase("shipped") && !order.getState().equalsIgnoreCase("delivered"))
                        mList.add(new AdapterDataPadding(5));
                }
            } else {
                Typeface typeface = FontKb.getInstance().LightFont();
                // Reached only when a request succeeded with zero orders; the margins are
                // converted from dp to pixels for the current device.
                mList.add(new AdapterDataText(new TextValue(getString(R.string.no_orders), typeface, Gravity.CENTER, StaticCache.getInstance(getContext()).uala_black,
                        SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 150),
                        0, null, false, 19, 2)));
            }
        }
        return mList;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_orders;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        loadingContainer = v.findViewById(R.id.loading_container);
        loadingFullscreenView = v.findViewById(R.id.fullscreen_loading);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail screen shows the loader again and
        // requests a fresh list.
        loading();
    }

    private void loading(){
        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();
        APIClientManager.getInstance().orders(getContext(), new ResultsListener<List<Order>>() {

            @Override
            public void onSuccess(final List<Order> result) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        loadingContainer.setVisibility(View.GONE);
                        loadingFullscreenView.stopAnimation();
                        // Stored before updateList so that getList reads the new result.
                        orders = result;
                        updateList();
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the loader is hidden. Only a global error message is published.
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        loadingContainer.setVisibility(View.GONE);
                        loadingFullscreenView.stopAnimation();
                        // orders is not touched here, so rows from an earlier successful load stay
                        // on screen; the message goes to whoever subscribes to
                        // ErrorKb.errorSubject.
                        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                    }
                });
            }
        });
    }

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        // When nested in a BaseFragment this fragment uses the parent's overlay elements;
        // otherwise it falls back to the superclass list.
        Fragment parent = getParentFragment();
        if(parent != null && parent instanceof BaseFragment){
            return ((BaseFragment) parent).overlayElementList();
        }else
            return super.overlayElementList();
    }
}
