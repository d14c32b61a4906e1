/*
 * Shows the detail of one order fetched by id. onCreate takes the id and order number from the
 * arguments. initView binds the back button and title, then calls loading, which shows a
 * full-screen loader and requests the order. On success the loader is hidden, the order stored and
 * updateList rebuilds the rows from getList; on failure an error is posted and the screen closes.
 * The three @State fields survive recreation through the matching Icepick class.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.OrderDetailInfoValue;
import com.evvovel.auth.adapter.model.AdapterDataCartItem;
import com.evvovel.auth.adapter.model.AdapterDataOrderDetailInfo;
import com.evvovel.auth.adapter.model.AdapterDataShippingOptionRecap;
import com.evvovel.auth.adapter.model.AdapterDataSubtotal;
import com.evvovel.auth.adapter.model.AdapterDataTotal;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Item;
import com.evvovel.auth.net.model.ecommerce.order.Order;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;
import com.evvovel.common.utils.IntentUtils;

import icepick.State;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BridgeDefaultMListFragment {

    @State
    Order order;

    @State
    Integer orderId;

    @State
    String orderNumber;

    public static final String ARG_ORDER = "ARG_ORDER";
    public static final String ARG_ORDER_NUMBER = "ARG_ORDER_NUMBER";

    private View loadingContainer;
    private BounceCircles loadingFullscreenView;

    /**
     * One list is reused and cleared at the start of every getList call, so repeated updates do
     * not stack duplicate rows.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are cleared after reading, so a later onCreate with the same Bundle skips this
        // block.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            // Bundle.getInt yields 0 when the key is absent, so orderId is never null after this
            // line.
            orderId = getArguments().getInt(ARG_ORDER);
            orderNumber = getArguments().getString(ARG_ORDER_NUMBER);
            getArguments().clear();
        }
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        mList.clear();
        // Until the request succeeds the order is null and the list stays empty.
        if (order != null) {

            mList.add(new AdapterDataOrderDetailInfo(new OrderDetailInfoValue(order,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-empty tracking URL wins and is opened. Otherwise a non-empty
                            // tracking number is copied to the clipboard under the tracking-code
                            // label. With neither, the tap does nothing.
                            if (order.getTrackingUrl() != null && !order.getTrackingUrl().equalsIgnoreCase("")) {
                                IntentUtils.openUrl(OrderDetailFragment.this, order.getTrackingUrl());
                            }
                            else if (order.getTrackingNumber() != null && !order.getTrackingNumber().equalsIgnoreCase("")) {
                                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText(getString(R.string.codice_tracciamento), order.getTrackingNumber());
                                clipboardManager.setPrimaryClip(clipData);
                            }
                        }
                    })));

            mList.add(new AdapterDataPadding(10, R.color.uala_background));

            mList.add(new AdapterDataPadding(21));
            // Each cart item is followed by an 18-unit gap, so three items give six rows.
            for (Item i : order.getCart().getItems()) {
                mList.add(new AdapterDataCartItem(i));
                mList.add(new AdapterDataPadding(18));
            }
            // The shipping recap row appears only when the order has a shipping option.
            if (order.getShippingOption() != null) {

            mList.add(new AdapterDataShippingOptionRecap(order));
            }

            mList.add(new AdapterDataPadding(22));
            mList.add(new AdapterDataSubtotal(order));
            mList.add(new AdapterDataPadding(22));
            // A 1-unit padding in light grey serves as the divider between subtotal and total.
            mList.add(new AdapterDataPadding(1, R.color.uala_light_grey));
            mList.add(new AdapterDataPadding(22));
            mList.add(new AdapterDataTotal(order));
            mList.add(new AdapterDataPadding(22));
        }

        return mList;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_order;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        loadingContainer = view.findViewById(R.id.loading_container);
        loadingFullscreenView = view.findViewById(R.id.fullscreen_loading);


        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        TextView titleView = view.findViewById(R.id.title);
        titleView.setTypeface(FontKb.getInstance().SemiboldFont());
        titleView.setText(getString(R.string.ordine_title) + " " + orderNumber);

        // The request is issued on every initView, so a recreated view fetches the order again.
        loading();
    }

    private void loading() {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();

        APIClientManager.getInstance().order(getContext(), orderId, new ResultsListener<Order>() {
            @Override
            public void onSuccess(final Order result) {
                // Both callbacks run their UI work through isReady, which hands over an Activity
                // and Context before any view is touched.
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        loadingContainer.setVisibility(View.GONE);
                        loadingFullscreenView.stopAnimation();

                        order = result;

                        updateList();
                    }
                });

            }

            @Override
            public void onFailure(Throwable t) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                        goBack();
                    }
                });
            }
        });
    }
}
