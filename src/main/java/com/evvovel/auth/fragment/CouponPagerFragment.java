/*
 * Shows a wallet screen of received and sent coupons, built from domain data and four coupon lists
 * fetched in parallel. reloadData shows the full-screen loader, disposes any earlier subscription
 * and subscribes to getData. getData's Flowable emits no items: it completes when the last of the
 * five responses fills the shared fields, or errors on the first null response or failure. On
 * completion the loader is hidden and updateList is called. getList reads those fields to build
 * headers, gift card entry cards and the merged, date-sorted coupons; some coupon actions trigger
 * a credit conversion that reloads the data.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.CouponNewData;
import com.evvovel.auth.adapter.data.CouponValue;
import com.evvovel.auth.adapter.model.AdapterDataCouponNew;
import com.evvovel.auth.adapter.model.AdapterDataCouponReceived;
import com.evvovel.auth.adapter.model.AdapterDataCouponSent;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.wallet.ConvertIntoCreditRequest;
import com.evvovel.auth.net.model.wallet.ICoupon;
import com.evvovel.auth.net.model.wallet.MarketingPromotionsResult;
import com.evvovel.auth.net.model.wallet.TreatmentsPresent;
import com.evvovel.auth.net.model.wallet.treatmentsPresent.TreatmentsPresentResult;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.UrlKb;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;
import com.evvovel.common.utils.IntentUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.subscribers.DisposableSubscriber;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Extends a list fragment base that takes its recycler view and layout from the two resource-id
 * getters below. The state here is shared between network callbacks and list building.
 */
public class CouponPagerFragment extends BridgeDefaultMListFragment {

    /**
     * The loader overlay: the container is shown and the animation started together, and both are
     * hidden or stopped together, in reloadData, convertIntoCredit, onComplete and networkFailure.
     */
    private BounceCircles loadingFullscreenView;
    private FrameLayout loadingContainer;

    /**
     * Subscriber for the load in flight. reloadData disposes it before replacing it, and so does
     * onDestroy, so late callbacks find the emitter cancelled and reach no subscriber.
     */
    private DisposableSubscriber<Object> disposable;

    /**
     * Takes no arguments; all data is fetched after initView runs.
     */
    public static CouponPagerFragment newInstance() {
        CouponPagerFragment fragment = new CouponPagerFragment();
        return fragment;
    }

    /**
     * Reused on every getList call: it is cleared first and then refilled, so callers always get
     * the same instance back.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    /**
     * Returns an empty list while any of the five data fields is null. Otherwise it builds, in
     * order: the received header, the activate card, each received coupon followed by padding,
     * then the same three parts for sent coupons.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        mList.clear();
        if (domainDataResult == null ||
                marketingPromotionsActivations == null ||
                marketingPromotionsSent == null ||
                treatmentsPresentsActivations == null ||
                treatmentsPresentsSent == null) {
            return mList;
        }

        // Padding elements separate every block, including after each coupon row.
        mList.add(new AdapterDataPadding(20));
        mList.add(new AdapterDataText(new TextValue(
                getString(R.string.buoni_ricevuti),
                FontKb.getInstance().SemiboldFont(),
                Gravity.CENTER,
                StaticCache.getInstance(getContext()).uala_grey,
                SizeUtils.dipToPixelsInt(getContext(), 20.0F),
                SizeUtils.dipToPixelsInt(getContext(), 20.0F),
                0, 0,
                null,
                false,
                14, 2)));

        mList.add(new AdapterDataPadding(20));
        // Entry card for the received section; its click opens the activate gift card graph
        // through modalFragment, inside isReady like every other handler here.
        mList.add(new AdapterDataCouponNew(new CouponNewData(
                getString(R.string.attiva_una_gift_card),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context appContext) {
                                modalFragment(R.id.uala_activate_gift_card_graph);
                            }
                        });
                    }
                })));

        mList.add(new AdapterDataPadding(20));
        // Coupon rows are added only when either received source has items; the header and entry
        // card above appear even when both lists are empty.
        if (marketingPromotionsActivations.size() > 0 || treatmentsPresentsActivations.size() > 0) {
            List<ICoupon> coupons = new ArrayList<>();
            coupons.addAll(marketingPromotionsActivations);
            coupons.addAll(treatmentsPresentsActivations);

            // Sorts descending by validTo, comparing strings case-insensitively, and breaks ties
            // by validFrom, also descending, because o2 is compared against o1. For validTo "a" as
            // o1 and "b" as o2 the result is positive, so "b" comes first. The order follows the
            // text, not parsed dates. No scheduler is set, so blockingGet returns on the calling
            // thread.
            coupons = Observable.fromArray(coupons.toArray(new ICoupon[0]))
                    .sorted(new Comparator<ICoupon>() {
                        @Override
                        public int compare(ICoupon o1, ICoupon o2) {
                            int c = o2.getValidTo().compareToIgnoreCase(o1.getValidTo());
                            if (c == 0) {
                                return o2.getValidFrom().compareToIgnoreCase(o1.getValidFrom());
                            }
                            return c;
                        }
                    }).toList().blockingGet();

            for (final ICoupon coupon : coupons) {
                // Falls back to "eur" when no country id matches the coupon's country id. When
                // several countries match, the last one wins because the loop never breaks.
                String currency = "eur";
                for(Country country : domainDataResult.getCountries()){
                    if(country.getId().equals(coupon.getCountryId())){
                        currency = country.getCurrencyIsoCode();
                    }
                }

                // Only treatment presents get the first two actions, opening the venue page and
                // converting into credit; marketing promotions pass null for both.
                if (coupon instanceof TreatmentsPresentResult) {
                    mList.add(new AdapterDataCouponReceived(
                            new CouponValue(
                                    currency,
                                    coupon,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            isReady(new ActivityContextCallable() {
                                                @Override
                                                public void call(Activity activity, Context appContext) {
                                                    // The URL is UrlKb.getUrl() followed by the venue
                                                    // slug, the present id as the coupons_id query and
                                                    // the fragment #sign=login. For slug s and id 7 the
                                                    // appended part is s?coupons_id=7#sign=login.
                                                    IntentUtils.openUrl(CouponPagerFragment.this, UrlKb.getUrl() + ((TreatmentsPresentResult)coupon).getVenue().getSlug() + "?coupons_id=" +
                                                            ((TreatmentsPresentResult)coupon).getId() + "#sign=login");
                                                }
                                            });
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            isReady((activity, appContext) -> {
                                                // The request carries only the present's id, wrapped
                                                // in a TreatmentsPresent.
                                                ConvertIntoCreditRequest convertIntoCreditRequest = new ConvertIntoCreditRequest();
                                                TreatmentsPresent treatmentsPresent = new TreatmentsPresent();
                                                treatmentsPresent.setId(((TreatmentsPresentResult)coupon).getId());
                                                convertIntoCreditRequest.setTreatmentsPresent(treatmentsPresent);
                                                convertIntoCredit(convertIntoCreditRequest);
                                            });
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            isReady((activity, appContext) -> {
                                                // The third and fourth actions open fixed activation
                                                // pages that are the same for every coupon, in both
                                                // sections.
                                                IntentUtils.openUrl(CouponPagerFragment.this, UrlKb.getCouponsActivationUrl());
                                            });
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            isReady((activity, appContext) -> {
                                                IntentUtils.openUrl(CouponPagerFragment.this, UrlKb.getGiftCardActivationUrl());
                                            });
                                        }
                                    }
                            )
                    ));
                } else {
                    // Marketing promotions get the two fixed activation links only.
                    mList.add(new AdapterDataCouponReceived(
                            new CouponValue(
                                    currency,
                                    coupon,
                                    null,
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            isReady((activity, appContext) -> {
                                                IntentUtils.openUrl(CouponPagerFragment.this, UrlKb.getCouponsActivationUrl());
                                            });
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            isReady((activity, appContext) -> {
                                                IntentUtils.openUrl(CouponPagerFragment.this, UrlKb.getGiftCardActivationUrl());
                                            });
                                        }
                                    }
                            )
                    ));
                }

                mList.add(new AdapterDataPadding(20));
            }
        }

        // The sent section mirrors the received one: header, entry card, then its coupons.
        mList.add(new AdapterDataText(new TextValue(
                getString(R.string.buoni_inviati),
                FontKb.getInstance().SemiboldFont(),
                Gravity.CENTER,
                StaticCache.getInstance(getContext()).uala_grey,
                SizeUtils.dipToPixelsInt(getContext(), 20.0F),
                SizeUtils.dipToPixelsInt(getContext(), 20.0F),
                0, 0,
                null,
                false,
                14, 2)));

        mList.add(new AdapterDataPadding(20));
        // Entry card for the sent section; its click opens the buy gift card graph.
        mList.add(new AdapterDataCouponNew(new CouponNewData(
                getString(R.string.regala_una_gift_card),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context appContext) {
                                modalFragment(R.id.uala_buy_gift_card_graph);
                            }
                        });
                    }
                })));

        mList.add(new AdapterDataPadding(20));
        // As in the received section, rows appear only if either sent source has items.
        if (marketingPromotionsSent.size() > 0 || treatmentsPresentsSent.size() > 0) {
            List<ICoupon> coupons = new ArrayList<>();
            coupons.addAll(marketingPromotionsSent);
            coupons.addAll(treatmentsPresentsSent);

            // Same descending order as the received list, but tolerant of nulls. If either validTo
            // is null, c stays 0 and validFrom decides. If either validFrom is also null, the pair
            // compares equal. With validTo null on one side and validFrom "b" against "a", the "b"
            // coupon sorts first. When the validTo values differ, validFrom is never consulted.
            coupons = Observable.fromArray(coupons.toArray(new ICoupon[0]))
                    .sorted(new Comparator<ICoupon>() {
                        @Override
                        public int compare(ICoupon o1, ICoupon o2) {
                            int c = 0;
                            if (o2.getValidTo() != null && o1.getValidTo() != null) {
                                c = o2.getValidTo().compareToIgnoreCase(o1.getValidTo());
                            }
                            if (o2.getValidFrom() != null && o1.getValidFrom() != null && c == 0) {
                                return o2.getValidFrom().compareToIgnoreCase(o1.getValidFrom());
                            }
                            return c;
                        }
                    }).toList().blockingGet();

            for (final ICoupon coupon : coupons) {
                String currency = "eur";
                for(Country country : domainDataResult.getCountries()){
                    if(country.getId().equals(coupon.getCountryId())){
                        currency = country.getCurrencyIsoCode();
                    }
                }

                // Sent rows use AdapterDataCouponSent and never get the venue or credit actions,
                // whatever the coupon type.
                mList.add(new AdapterDataCouponSent(
                        new CouponValue(
                                currency,
                                coupon,
                                null,
                                null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        isReady((activity, appContext) -> {
                                            IntentUtils.openUrl(CouponPagerFragment.this, UrlKb.getCouponsActivationUrl());
                                        });
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        isReady((activity, appContext) -> {
                                            IntentUtils.openUrl(CouponPagerFragment.this, UrlKb.getGiftCardActivationUrl());
                                        });
                                    }
                                }
                        )
                ));

                mList.add(new AdapterDataPadding(20));
            }
        }

        return mList;
    }

    /**
     * Shows the loader and posts the conversion request. Any success response reloads the lists
     * without scrolling. If the response has an error body with an error string, that text is
     * first published to ErrorKb.errorSubject, but only while the fragment is attached. A
     * transport failure goes to networkFailure and does not reload.
     */
    private void convertIntoCredit(ConvertIntoCreditRequest convertIntoCreditRequest) {
        isReady((activity, appContext) -> {
            loadingContainer.setVisibility(View.VISIBLE);
            loadingFullscreenView.startAnimation();

            APIClientManager.getInstance().convertIntoCredit(
                    appContext,
                    convertIntoCreditRequest,
                    new ResultsErrorListener<Void, ErrorResult>() {
                        @Override
                        public void onSuccess(Void aVoid, ErrorResult errorBody) {
                            // The loader is hidden here, and reloadData below shows it again at
                            // once for the refresh.
                            if (errorBody != null && errorBody.getError() != null) {
                                FragmentActivity activity = getActivity();
                                if (isAdded() && activity != null) {
                                    loadingContainer.setVisibility(View.GONE);
                                    loadingFullscreenView.stopAnimation();

                                    ErrorKb.errorSubject.onNext(errorBody.getError());
                                }
                                reloadData(/* scrollToTop = */ false);
                            } else {
                                reloadData(/* scrollToTop = */ false);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            networkFailure();
                        }
                    });
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_coupon;
    }

    /**
     * Written by the getData callbacks and read by getList; null means that result has not
     * arrived. subscribe resets the four lists but keeps domainDataResult. So after the first
     * load, completion depends on the four list responses alone.
     */
    private DomainDataResult domainDataResult;
    private List<MarketingPromotionsResult> marketingPromotionsActivations;
    private List<MarketingPromotionsResult> marketingPromotionsSent;
    private List<TreatmentsPresentResult> treatmentsPresentsActivations;
    private List<TreatmentsPresentResult> treatmentsPresentsSent;

    /**
     * Starts all five requests when subscribed. Each success stores its result and completes the
     * emitter if no field is still missing. A null result or a failure raises a bare Exception,
     * and the error body is not passed on. Once the emitter has terminated or been disposed,
     * isCancelled is true, so the guards let only the first terminal event through. BUFFER has no
     * effect, since onNext is never called.
     */
    private Flowable<Object> getData(final Context appContext) {
        return Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(final FlowableEmitter<Object> emitter) {
                // A reload starts from empty lists, so it completes on the new results only.
                marketingPromotionsActivations = marketingPromotionsSent = null;
                treatmentsPresentsActivations = treatmentsPresentsSent = null;
                // Domain data comes from the common package's APIClientManager; the four coupon
                // lists come from this module's client of the same name.
                com.evvovel.common.net.APIClientManager.getInstance().domainData(appContext, new ResultsListener<DomainDataResult>() {
                    @Override
                    public void onSuccess(DomainDataResult domainDataResultOnResponse) {
                        if(domainDataResultOnResponse != null){
                            domainDataResult = domainDataResultOnResponse;
                            // Every callback runs the same five-way check, so whichever response
                            // arrives last triggers completion, whatever the order.
                            if(domainDataResult != null && marketingPromotionsActivations != null && marketingPromotionsSent != null && treatmentsPresentsActivations != null && treatmentsPresentsSent != null){
                                if(emitter != null && !emitter.isCancelled()) {
                                    emitter.onComplete();
                                }
                            }
                        }else{
                            if(emitter != null && !emitter.isCancelled()) {
                                // A null domain result counts as a failure, just like a transport
                                // error.
                                emitter.onError(new Exception());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if(emitter != null && !emitter.isCancelled()) {
                            emitter.onError(new Exception());
                        }
                    }
                });

                APIClientManager.getInstance().marketingPromotionsActivations(appContext, new ResultsErrorListener<List<MarketingPromotionsResult>, ErrorResult>() {
                    @Override
                    public void onSuccess(List<MarketingPromotionsResult> marketingPromotionsResultOnResponse, ErrorResult errorBody) {
                        // Only a null list is an error; an empty list counts as loaded and simply
                        // adds no rows.
                        if(marketingPromotionsResultOnResponse != null){
                            marketingPromotionsActivations = marketingPromotionsResultOnResponse;
                            if(domainDataResult != null && marketingPromotionsActivations != null && marketingPromotionsSent != null && treatmentsPresentsActivations != null && treatmentsPresentsSent != null){
                                if(emitter != null && !emitter.isCancelled()) {
                                    emitter.onComplete();
                                }
                            }
                        }else{
                            if(emitter != null && !emitter.isCancelled()) {
                                emitter.onError(new Exception());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if(emitter != null && !emitter.isCancelled()) {
                            emitter.onError(new Exception());
                        }
                    }
                });

                APIClientManager.getInstance().marketingPromotionsSent(appContext, new ResultsErrorListener<List<MarketingPromotionsResult>, ErrorResult>() {
                    @Override
                    public void onSuccess(List<MarketingPromotionsResult> marketingPromotionsResultOnResponse, ErrorResult errorBody) {
                        if(marketingPromotionsResultOnResponse != null){
                            marketingPromotionsSent = marketingPromotionsResultOnResponse;
                            if(domainDataResult != null && marketingPromotionsActivations != null && marketingPromotionsSent != null && treatmentsPresentsActivations != null && treatmentsPresentsSent != null){
                                if(emitter != null && !emitter.isCancelled()) {
                                    emitter.onComplete();
                                }
                            }
                        }else{
                            if(emitter != null && !emitter.isCancelled()) {
                                emitter.onError(new Exception());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if(emitter != null && !emitter.isCancelled()) {
                            emitter.onError(new Exception());
                        }
                    }
                });

                APIClientManager.getInstance().treatmentsPresentsActivations(appContext, new ResultsErrorListener<List<TreatmentsPresentResult>, ErrorResult>() {
                    @Override
                    public void onSuccess(List<TreatmentsPresentResult> treatmentsPresentResultOnResponse, ErrorResult errorBody) {
                        // The treatment present callbacks follow the same pattern, filling the two
                        // fields that getList casts for the venue and credit actions.
                        if(treatmentsPresentResultOnResponse != null){
                            treatmentsPresentsActivations = treatmentsPresentResultOnResponse;
                            if(domainDataResult != null && marketingPromotionsActivations != null && marketingPromotionsSent != null && treatmentsPresentsActivations != null && treatmentsPresentsSent != null){
                                if(emitter != null && !emitter.isCancelled()) {
                                    emitter.onComplete();
                                }
                            }
                        }else{
                            if(emitter != null && !emitter.isCancelled()) {
                                emitter.onError(new Exception());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if(emitter != null && !emitter.isCancelled()) {
                            emitter.onError(new Exception());
                        }
                    }
                });

                APIClientManager.getInstance().treatmentsPresentsSent(appContext, new ResultsErrorListener<List<TreatmentsPresentResult>, ErrorResult>() {
                    @Override
                    public void onSuccess(List<TreatmentsPresentResult> treatmentsPresentResultOnResponse, ErrorResult errorBody) {
                        if(treatmentsPresentResultOnResponse != null){
                            treatmentsPresentsSent = treatmentsPresentResultOnResponse;
                            if(domainDataResult != null && marketingPromotionsActivations != null && marketingPromotionsSent != null && treatmentsPresentsActivations != null && treatmentsPresentsSent != null){
                                if(emitter != null && !emitter.isCancelled()) {
                                    emitter.onComplete();
                                }
                            }
                        }else{
                            if(emitter != null && !emitter.isCancelled()) {
                                emitter.onError(new Exception());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if(emitter != null && !emitter.isCancelled()) {
                            emitter.onError(new Exception());
                        }
                    }
                });

            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    protected void initView(View v) {
        // The loader views are bound before the first reloadData, which uses them right away; the
        // first load scrolls to the top.
        super.initView(v);

        loadingContainer = v.findViewById(R.id.fragment_coupon_loading_container);
        loadingFullscreenView = v.findViewById(R.id.fragment_coupon_fullscreen_loading);

        reloadData();
    }

    private void reloadData() {
        reloadData(/* scrollToTop = */ true);
    }

    /**
     * The loader is shown at once, outside isReady, so initView must already have set the views.
     * Inside isReady, any earlier subscription is disposed so its late callbacks are dropped, then
     * a new subscriber is attached to a fresh getData.
     */
    private void reloadData(final boolean scrollToTop) {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();

        isReady((activity, appContext) -> {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = new DisposableSubscriber<Object>() {
                // Left empty because getData never emits items; only the terminal events matter.
                @Override
                public void onNext(Object o) {
                }

                @Override
                public void onError(Throwable t) {
                    // A failure in any of the five requests ends up here as the generic
                    // communication message.
                    networkFailure();
                }

                @Override
                public void onComplete() {
                    // Hides the loader and calls updateList. The view scrolls to the top only when
                    // requested: true from initView, false after a credit conversion.
                    isReady((activity, appContext) -> {
                        loadingContainer.setVisibility(View.GONE);
                        loadingFullscreenView.stopAnimation();

                        updateList();
                        if (scrollToTop) {
                            scrollToTop();
                        }
                    });
                }
            };
            getData(appContext).subscribe(disposable);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels the emitter, so responses that arrive after destruction reach no
        // subscriber.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Publishes the server's error text when a body is given, and falls back to the generic
     * network message when it is null.
     */
    private void handleErrorResult(ErrorResult errorBody) {
        if (errorBody != null) {
            ErrorKb.errorSubject.onNext(errorBody.getError());
        } else {
            networkFailure();
        }
    }

    /**
     * Does nothing while the fragment is detached or has no activity, so a failure arriving after
     * that touches no views and shows no message.
     */
    private void networkFailure() {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            loadingContainer.setVisibility(View.GONE);
            loadingFullscreenView.stopAnimation();

            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
        }
    }

    private void scrollToTop() {
        // Posted so it runs later on the UI thread, after the current work that includes the
        // updateList call. The cast requires a LinearLayoutManager; if the manager is null, the
        // scroll is skipped.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager
                        = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });
    }

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        // Uses the parent fragment's overlays when the parent is a BaseFragment, so overlays
        // follow the enclosing screen; otherwise it falls back to the base implementation.
        Fragment fragment = getParentFragment();
        if(fragment instanceof BaseFragment){
            return ((BaseFragment) fragment).overlayElementList();
        }else{
            return super.overlayElementList();
        }
    }
}
