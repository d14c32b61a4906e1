/*
 * Shows a full-screen bottom sheet of points transactions from a PointsTransactionsResult.
 * newInstance stores the result as a parcelable argument, and onCreate reads it back. initView
 * makes a tap on the background dismiss the sheet, then calls updateList, which rebuilds the rows
 * from getList. The rows are a header card with a button that opens a URL, then spacing and a
 * divider, then one row per confirmed transaction.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.HappyBoxValue;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxItem;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxSheet;
import com.evvovel.auth.fragment.support.FullscreenAppBottomSheetDialogMListFragment;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.UrlKb;
import com.evvovel.common.model.points.PointsTransaction;
import com.evvovel.common.model.points.PointsTransactionsResult;
import com.evvovel.common.utils.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class YellowPassFragment extends FullscreenAppBottomSheetDialogMListFragment {

    private final static String ARG_VALUE = "ARG_VALUE";

    private PointsTransactionsResult pointsTransactionsResult;

    /**
     * Use this factory rather than the constructor, so the value lives in the argument bundle and
     * survives fragment recreation.
     */
    public static YellowPassFragment newInstance(PointsTransactionsResult value) {
        YellowPassFragment fragment = new YellowPassFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            this.pointsTransactionsResult = getArguments().getParcelable(ARG_VALUE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_yellowpass;
    }

    @Override
    protected void initView(final View parentView) {
        super.initView(parentView);
        parentView.findViewById(R.id.background_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without a result there is nothing to show, so the sheet goes back; getList also returns
        // an empty list in the null case.
        if (pointsTransactionsResult == null) {
            goBack();
        }
        updateList();
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();
        if (pointsTransactionsResult != null) {
            list.add(new AdapterDataPadding(20));
            // The button defers work through isReady, which supplies the activity and context used
            // to resolve the URL from UrlKb.
            list.add(new AdapterDataHappyBoxSheet(new HappyBoxValue(pointsTransactionsResult, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isReady(new ActivityContextCallable() {
                        @Override
                        public void call(Activity activity, Context context) {
                            IntentUtils.openUrl(YellowPassFragment.this, UrlKb.getYellowPassUrl(context));
                        }
                    });
                }
            })));
            list.add(new AdapterDataPadding(20));
            // A padding row of height 1 in light grey, placed between spacing rows of 20 and 13,
            // separates the header card from the transaction rows.
            list.add(new AdapterDataPadding(1, R.color.uala_light_grey));
            list.add(new AdapterDataPadding(13));
            // The transactions are copied to an array, filtered to states equal to "confirmed" in
            // any letter case, and collected synchronously with blockingGet, keeping their order.
            // For example, states CONFIRMED, pending and Confirmed give two rows. getState must
            // not return null, because toLowerCase is called on it.
            for (PointsTransaction pointsTransaction : Observable.fromArray(pointsTransactionsResult.getPointsTransactions().toArray(new PointsTransaction[pointsTransactionsResult.getPointsTransactions().size()])).filter(new Predicate<PointsTransaction>() {
                @Override
                public boolean test(PointsTransaction pointsTransaction) throws Exception {
                    return pointsTransaction.getState().toLowerCase().equals("confirmed");
                }
            }).toList().blockingGet()) {
                list.add(new AdapterDataHappyBoxItem(pointsTransaction));
            }
        }
        return list;
    }
}
