/*
 * Loads the user's points transactions and lists them. initView binds the close button and starts
 * the request. A successful non-null result is stored, reported as an analytics screen event and
 * rendered through updateList. A null result or a failure posts a communication error and goes
 * back. getList stays empty until a result arrives, then shows the title, the points summary, an
 * info row with a link and one row per confirmed transaction.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.segment.analytics.Properties;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.HappyBoxInfoValue;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxInfo;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxItem;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxPoints;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxTitle;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.UrlKb;
import com.evvovel.common.model.points.PointsTransaction;
import com.evvovel.common.model.points.PointsTransactionsResult;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.utils.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class HappyboxFragment extends BridgeDefaultMListFragment {

    private View closeButton;

    private PointsTransactionsResult pointsTransactionsResult;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_happybox;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        closeButton = view.findViewById(R.id.fragment_happybox_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });


        // Resolved once here and captured as final so both callbacks post the same message without
        // looking up resources themselves.
        final String errorString = getString(R.string.problemi_di_comunicazione);
        APIClientManager.getInstance().pointsTransactions(getContext(), new ResultsListener<PointsTransactionsResult>() {
            @Override
            public void onSuccess(PointsTransactionsResult result) {

                // A null body is handled exactly like a failed request.
                if (result == null) {
                    ErrorKb.errorSubject.onNext(errorString);
                    goBack();
                }
                else {
                    pointsTransactionsResult = result;

                    // Analytics are sent before the list update, reading the field just assigned.
                    sendAnalytics();


                    updateList();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ErrorKb.errorSubject.onNext(errorString);
                goBack();
            }
        });
    }


    /**
     * Sends the LoyaltyUserDetail screen event with the confirmed points count; does nothing if no
     * result has been stored.
     */
    private void sendAnalytics() {
        if (pointsTransactionsResult != null) {
            Properties properties = new Properties();
            properties.put("Points", pointsTransactionsResult.getConfirmedPoints());

            UalaAnalytics myAnalytics = new UalaAnalytics(getContext());
            myAnalytics.screen("LoyaltyUserDetail", properties);
        }
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> mList = new ArrayList<>();

        if (pointsTransactionsResult != null) {
            mList.add(new AdapterDataHappyBoxTitle());
            mList.add(new AdapterDataHappyBoxPoints(pointsTransactionsResult));
            mList.add(new AdapterDataHappyBoxInfo(new HappyBoxInfoValue(pointsTransactionsResult, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link opens only through isReady, which supplies the Activity and Context
                    // used to build the URL.
                    isReady(new ActivityContextCallable() {
                        @Override
                        public void call(Activity activity, Context context) {
                            IntentUtils.openUrl(HappyboxFragment.this, UrlKb.getYellowPassUrl(context));
                        }
                    });
                }
            })));


            // The transactions are copied into an array so they can feed Observable.fromArray.
            PointsTransaction[] items = pointsTransactionsResult.getPointsTransactions().toArray(new PointsTransaction[pointsTransactionsResult.getPointsTransactions().size()]);

            Observable<PointsTransaction> sequence = Observable.fromArray(items);

            // The stream is over an in-memory array, so blockingGet returns at once. States are
            // compared lowercased, so "Confirmed" and "CONFIRMED" both pass while any other state
            // is dropped.
            List<PointsTransaction> result = sequence
                    .filter(new Predicate<PointsTransaction>() {
                        @Override
                        public boolean test(PointsTransaction pointsTransaction) throws Exception {
                            return pointsTransaction.getState().toLowerCase().equals("confirmed");
                        }
                    })
                    .toList()
                    .blockingGet();

            // Confirmed transactions keep their original order, each added after the header rows.
            for (PointsTransaction p : result) {
                mList.add(new AdapterDataHappyBoxItem(p));
            }
        }


        return mList;
    }
}
