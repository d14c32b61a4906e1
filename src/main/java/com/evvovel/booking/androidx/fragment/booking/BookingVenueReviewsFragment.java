/*
 * Shows a venue's reviews as a paged, endlessly scrolling list: a fixed header of padding rows and
 * a recap built from the venue, then one row per review. The venue arrives once through the
 * arguments, while the venue and the reviews fetched so far survive recreation through Bridge and
 * the @State fields. initView draws the current rows and asks for the next page. The scroll
 * listener asks again whenever the last visible row comes within visibleThreshold rows of the end.
 * loadReviews guards with isLoading and the paging headers, merges each page into
 * newReviewsWithInfo and appends its rows to mList.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataReview;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataReviewsRecap;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.venues.NewReviewsResult;
import com.evvovel.common.model.venues.NewReviewsWithInfo;
import com.evvovel.common.net.APIClientManager;
import com.evvovel.common.net.ResultsListener;

import icepick.State;
import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class BookingVenueReviewsFragment extends BridgeDefaultMListFragment {
    public static final String ARG_VALUE = "ARG_VALUE";

    /**
     * How many rows from the end the last visible row may be before another page is requested.
     */
    private int visibleThreshold = 5;
    /**
     * True while a page request is in flight; loadReviews returns at once while it is set, so
     * scrolling cannot start a second request.
     */
    private boolean isLoading;
    @State
    SingleVenueResult mVenue;
    @State
    NewReviewsWithInfo newReviewsWithInfo;
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.restoreInstanceState(this, savedInstanceState);
        // Arguments are read only on first creation and then cleared, so after recreation mVenue
        // comes from the restored state instead of being overwritten.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            mVenue = getArguments().getParcelable(ARG_VALUE);
            getArguments().clear();
        }
        isLoading = false;
        // Header rows are rebuilt on every creation, before any review rows, so reviews always sit
        // below the recap.
        mList.add(new AdapterDataPadding(22.5));
        mList.add(new AdapterDataReviewsRecap(mVenue));
        mList.add(new AdapterDataPadding(22.5));
        mList.add(new AdapterDataPadding(1, R.color.uala_light_grey));
        mList.add(new AdapterDataPadding(20));
        // Reviews restored from saved state are re-added here, so the list shows them before any
        // new page arrives.
        if (newReviewsWithInfo != null) {
            for (NewReviewsResult reviewResult : newReviewsWithInfo.getNewReviewsResults()) {
                mList.add(new AdapterDataReview(reviewResult));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Bridge.saveInstanceState(this, state);
    }

    @Override
    protected void initView(View rootview) {
        super.initView(rootview);
        rootview.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        TextView title = rootview.findViewById(R.id.title);
        title.setTypeface(FontKb.getInstance().SemiboldFont());

        TextView subTitle = rootview.findViewById(R.id.subtitle);
        subTitle.setTypeface(FontKb.getInstance().RegularFont());

        updateList();
        loadReviews(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = mLayoutManager.getItemCount();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and the last visible row at position 15, 20 <= 15 + 5
                // holds, so the next page is requested; at position 14 it does not.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    if (getContext() != null) {
                        loadReviews(getContext());
                    }
                }
            }
        });
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        return mList;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_venue_reviews_page;
    }

    void loadReviews(Context context) {
        if (isLoading) return;

        // Once a page is held, paging stops when the response carried no per-page value or when
        // the loaded count already reaches the total; a total that fails to parse is ignored and
        // the request goes ahead.
        if (newReviewsWithInfo != null) {
            if (newReviewsWithInfo.getXPerPage() == null) {
                return;
            }
            try {
                if (newReviewsWithInfo.getXTotal() != null && newReviewsWithInfo.getNewReviewsResults().size() >= Integer.parseInt(newReviewsWithInfo.getXTotal())) {
                    return;
                }
            } catch (Exception e) { }
        }

        // The flag is set before the call, so a scroll event fired while the request runs is
        // turned away.
        isLoading = true;
        String errorString = context.getString(R.string.problemi_di_comunicazione);
        // The page number is worked out from the reviews already held, before this page is merged.
        int nextPage = getNextPage();
        APIClientManager.getInstance().newReviews(context, mVenue.getId(), nextPage, null, new ResultsListener<NewReviewsWithInfo>() {
            @Override
            public void onSuccess(NewReviewsWithInfo result) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        if (newReviewsWithInfo != null) {
                            // Merging keeps one object holding every page, which getNextPage and
                            // the total check read later.
                            newReviewsWithInfo = newReviewsWithInfo.mergeWith(result);
                        } else {
                            newReviewsWithInfo = result;
                        }
                        if (result != null) {
                            for (NewReviewsResult reviewResult : result.getNewReviewsResults()) {
                                mList.add(new AdapterDataReview(reviewResult));
                            }
                        }
                        updateList();
                    }
                });
                // The flag is cleared here in the listener, whatever isReady does with the queued
                // callable.
                isLoading = false;
            }

            @Override
            public void onFailure(Throwable t) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        // The error text, read from resources before the call, is pushed to the
                        // shared error subject and the screen closes.
                        SysKb.errorSubject.onNext(errorString);
                        goBack();
                    }
                });
                isLoading = false;
            }
        });
    }

    /**
     * Derives the next page from the reviews held and the per-page header: 25 reviews with 10 per
     * page gives 25 / 10 + 1 = 3. With no reviews object, a missing or unparsable per-page value,
     * or a per-page of zero (division error), it returns 1.
     */
    public int getNextPage() {
        if (newReviewsWithInfo != null) {
            try {
                int per_page = Integer.parseInt(newReviewsWithInfo.getXPerPage());
                return newReviewsWithInfo.getNewReviewsResults().size() / per_page + 1;
            } catch (Exception e) {
                return 1;
            }
        }
        return 1;
    }
}
