/*
 * Loads the startup data in three parallel calls while a bouncing loader is shown, then leaves for
 * the home or pre-home screen. The three calls are available areas, domain data, and either venue
 * groups or appointments. Each success emits on loadingSubject, whose subscriber counts down
 * totalNetworkPending and calls goHome once it reaches zero. Any failure calls networkFailure,
 * which stops the loader and shows the retry layout once per round. The retry button starts a new
 * round, and the round number lets stale callbacks from an earlier round be dropped.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCacheVenues;
import com.evvovel.appb2b.ualamultivenue.kb.data.VenueGroupCallResult;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.venues.VenuesCallVenue;
import com.evvovel.common.net.APIClientManager;
import com.evvovel.common.net.DataCacheAvailableAreas;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.List;

public class LoadingFragment extends BaseFragment {

    private Button retryButton;
    private LinearLayout retryLayout;
    private BounceCircles bounceCircles;
    /**
     * Carries one event per finished call. The subscriber in initView is its only consumer, so an
     * emit after that subscription is disposed does nothing.
     */
    private PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    /**
     * Holds -1 until load sets it to 3.
     */
    private int totalNetworkPending = -1;
    /**
     * Set by the first failure of a round so that later failures do not touch the retry UI again.
     * The retry button clears it.
     */
    private boolean isWaiting = false;
    /**
     * Identifies the current round; callbacks from an earlier round do not emit.
     */
    private int loadRound = 0;
    private Disposable loadingDisposable;

    @Override
    protected int getLayoutResourceId() {
        return UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.fragment_loading_dark : R.layout.fragment_loading;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        bounceCircles = (BounceCircles)v.findViewById(R.id.fragment_loading_bounceCircles);
        bounceCircles.startAnimation();
        loadingSubject.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadingDisposable = d;
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // With three successful calls the count goes 3, 2, 1, 0, and goHome runs on the
                // third emit.
                totalNetworkPending--;
                if(totalNetworkPending <= 0)
                    goHome();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        retryButton = (Button)v.findViewById(R.id.fragment_loading_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWaiting = false;
                bounceCircles.startAnimation();
                retryLayout.setVisibility(View.INVISIBLE);
                load();
            }
        });
        // retryLayout is assigned before the first load(), because a failure inside that round
        // calls networkFailure, which uses it.
        retryLayout = (LinearLayout)v.findViewById(R.id.fragment_loading_retry);
        load();
    }

    private void load(){
        // Resetting to 3 also discards the count from a failed round. A late success from the
        // previous round is ignored because its round no longer matches.
        totalNetworkPending = 3;
        // The first call gives round 1 and each retry adds one. Callbacks capture their own value
        // and compare it with loadRound before emitting.
        final int round = ++loadRound;
        // Without a context no call starts, so the count stays at 3 and the loader keeps running.
        if(getContext() != null){
            DataCacheAvailableAreas dataCacheAvailableAreas = APIClientManager.getInstance().getAvailableAreas(getContext());
            // Reuses the cached areas only when isOld() is false, which counts the call as done; in
            // every other case they are fetched again.
            if(dataCacheAvailableAreas!=null && !dataCacheAvailableAreas.isOld()){
                if(loadingSubject!=null)
                    loadingSubject.onNext(true);
            }else{
                APIClientManager.getInstance().availableAreas(getContext(), new ResultsListener<DataCacheAvailableAreas>() {
                    @Override
                    public void onSuccess(DataCacheAvailableAreas result) {
                        if(loadingSubject!=null && round == loadRound)
                            loadingSubject.onNext(true);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        networkFailure();
                    }
                });
            }
            APIClientManager.getInstance().domainData(getContext(), new ResultsListener<DomainDataResult>() {
                @Override
                public void onSuccess(DomainDataResult result) {
                    if(loadingSubject!=null && round == loadRound){
                        loadingSubject.onNext(true);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    networkFailure();
                }
            });
            // Venues count as ready when a cached call result exists and is not old. A logged-in
            // user then still waits for the appointments call, though only its arrival is counted.
            DataCacheVenues dataCacheVenues = new DataCache().getVenues(getContext());
            if(dataCacheVenues != null && dataCacheVenues.getVenuesCallResult()!=null &&  !dataCacheVenues.isOld()){
                if(UserSingleton.getInstance(getContext()).isLoggedIn()){
                    com.evvovel.auth.net.APIClientManager.getInstance().appointments(getContext(), new ResultsErrorListener<List<AppointmentsResult>, ErrorResult>() {
                        @Override
                        public void onSuccess(List<AppointmentsResult> result, ErrorResult error) {
                            if(loadingSubject!=null && round == loadRound)
                                loadingSubject.onNext(true);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            networkFailure();
                        }
                    });
                }else{
                    if(loadingSubject!=null)
                        loadingSubject.onNext(true);
                }
            }else{
                // Venues are missing or stale, so the venue groups are fetched, written to the
                // cache, and the saved venue selection is reconciled against them.
                com.evvovel.appb2b.ualamultivenue.net.APIClientManager.getInstance().venueGroups(getContext(), new ResultsListener<VenueGroupCallResult>() {
                    @Override
                    public void onSuccess(VenueGroupCallResult result) {
                        // If the fragment has no context by then, the callback neither emits nor
                        // fails, so this round never completes.
                        if(getContext()!=null) {
                            if (result != null) {
                                DataCache dataCache = new DataCache();
                                dataCache.setVenues(getContext(), result);
                                // The previously selected venue is looked up by id in the new
                                // list. If the id is gone, the selection is removed. If it
                                // matches, the fresh object replaces it, and the last match wins
                                // if several share the id.
                                VenuesCallVenue venuesCallVenue = new DataCache().getVenue(getContext());
                                if(venuesCallVenue!=null){
                                    boolean venueFound = false;
                                    VenuesCallVenue venueFounded = null;
                                    for (VenuesCallVenue venueEl : result.getVenues()) {
                                        if(venuesCallVenue.getId().equals(venueEl.getId())){
                                            venueFounded = venueEl;
                                            venueFound = true;
                                        }
                                    }
                                    if(!venueFound){
                                        new DataCache().removeVenue(getContext());
                                    }else{
                                        new DataCache().setVenue(getContext(), venueFounded);
                                    }
                                }
                                if (loadingSubject != null && round == loadRound)
                                    loadingSubject.onNext(true);
                            } else {
                                // A null result is treated like a network failure.
                                networkFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        networkFailure();
                    }
                });
            }
        }
    }


    /**
     * With more than one venue, goes to home if a venue is already selected, otherwise to pre-home
     * to choose one. With one venue or fewer, selects the first and goes home. An empty venue list
     * shows the retry UI.
     */
    private void goHome(){
        if(getContext() != null){
            DataCacheVenues dataCacheVenues = new DataCache().getVenues(getContext());
            // For example, a list of 3 venues takes this branch. 0 venues shows retry, and exactly
            // 1 venue is auto-selected below.
            if(dataCacheVenues.getVenuesCallResult().getVenues().size()>1) {
                if(getContext()!=null && new DataCache().getVenue(getContext()) !=null) {
                    if (getView() != null) {
                        NavController navController = Navigation.findNavController(getView());
                        // Popping loadingFragment inclusively removes this screen, so Back from
                        // the destination does not return here.
                        navController.popBackStack(R.id.loadingFragment, true);
                        navController.navigate(R.id.homeFragment);
                    }
                }else{
                    if (getView() != null) {
                        NavController navController = Navigation.findNavController(getView());
                        navController.popBackStack(R.id.loadingFragment, true);
                        navController.navigate(R.id.preHomeFragment);
                    }
                }
            } else if (dataCacheVenues.getVenuesCallResult().getVenues().isEmpty()) {
                networkFailure();
            } else {
                new DataCache().setVenue(getContext(), dataCacheVenues.getVenuesCallResult().getVenues().get(0));
                if (getView() != null) {
                    NavController navController = Navigation.findNavController(getView());
                    navController.popBackStack(R.id.loadingFragment, true);
                    navController.navigate(R.id.homeFragment);
                }
            }
        }else {
            // Reached when the fragment has lost its context by the time the last call finishes.
            networkFailure();
        }
    }

    private void networkFailure(){
        if(!isWaiting){
            isWaiting = true;
            retryLayout.setVisibility(View.VISIBLE);
            bounceCircles.stopAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops any late emits from driving navigation after the
        // fragment is destroyed.
        if(loadingDisposable!=null){
            loadingDisposable.dispose();
        }
    }
}
