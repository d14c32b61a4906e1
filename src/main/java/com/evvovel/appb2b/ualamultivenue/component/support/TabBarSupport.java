/*
 * Connects a fragment to the activity's TabBar overlay: init installs a delegate that reacts to
 * tab changes, then selects the initial tab. Most tabs clear the navigation back stack and
 * navigate to their section. The booking tab instead chains three API calls (venue, its
 * treatments, its marketing promotions) behind a progress dialog, fills shared booking state and
 * opens the booking graph modally. The delegate object receives the fragment inside a
 * WeakReference, and view and context are read from the fragment on each use, so they can be null.
 */
package com.evvovel.appb2b.ualamultivenue.component.support;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.androidx.fragment.booking.data.Booking2020Args;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.model.venues.VenuesCallVenue;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TabBarSupport {
    /**
     * Its view supplies the NavController and its context drives the dialog, the cache and the API
     * calls; getView and getContext tolerate it being null.
     */
    final BaseFragment fragment;
    /**
     * When empty, init does nothing.
     */
    private final Optional<OverlayViewSupportActivity> baseActivity;

    /**
     * Only stores its arguments; the overlay is untouched until init is called.
     */
    public TabBarSupport(Optional<OverlayViewSupportActivity> baseActivity, BaseFragment fragment, TabBar.ToolbarPosition initPosition) {
        this.baseActivity = baseActivity;
        this.fragment = fragment;
        this.initPosition = initPosition;
    }

    /**
     * Tab given to the overlay at the end of init.
     */
    private final TabBar.ToolbarPosition initPosition;


    /**
     * Does nothing unless the activity is present and it currently has a TabBar overlay. The
     * delegate is installed before the initial tab is set, so it is already in place for anything
     * setToolbar triggers.
     */
    public void init(){
        getBaseActivity().ifPresent(activity ->
                activity.getOverlay(TabBar.class).ifPresent(overlay -> {
                    overlay.setDelegate(new TabBar.TabBarComponentDelegateObject(new WeakReference<>(fragment), new TabBar.TabBarComponentDelegate() {
                        @Override public void toolbarSelected(TabBar.ToolbarPosition old, TabBar.ToolbarPosition newT) {
                            // Reselecting the current tab is ignored, so it neither clears the
                            // back stack nor repeats the API calls.
                            if (old != newT) {
                                // Null when the fragment is null or has no context, in which case
                                // most cases skip their work.
                                Context context = getContext();
                                switch (newT) {
                                    case home:
                                        // Without a view no NavController can be looked up, so
                                        // both view and context are required.
                                        if(getView() != null && context != null){
                                            NavController controller = Navigation.findNavController(getView());
                                            // popBackStack returns false once nothing is left to
                                            // pop, so this loop empties the back stack and the
                                            // destination becomes its only entry.
                                            while(controller.popBackStack()) {}
                                            controller.navigate(R.id.homeFragment, null);
                                        }
                                        break;
                                    case prodotti:
                                        // Set before the view check, so the flag changes even when
                                        // navigation is skipped.
                                        FlutterGlue.goHome = true;
                                        if (getView() != null && context != null){
                                            NavController controller = Navigation.findNavController(getView());
                                            while(controller.popBackStack()) {}

                                            // The venue comes from the local DataCache, and its id
                                            // and slug are stored in FlutterGlue's static fields
                                            // before navigating.
                                            VenuesCallVenue venuesCallVenue = new DataCache().getVenue(getContext());
                                            FlutterGlue.goHome = true;
                                            FlutterGlue.venueId = venuesCallVenue.getId();
                                            FlutterGlue.venueSlug = venuesCallVenue.getSlug();
                                            FlutterGlue.forceForVenueId(venuesCallVenue.getId());

                                            // False on this path, whereas the booking path sets it
                                            // true.
                                            FlutterGlue.firstPageBack = false;

                                            // A fresh lookup on the same view, which yields the
                                            // same controller as above.
                                            Navigation.findNavController(getView()).navigate(R.id.overlayMyFlutterFragment,null);
                                        }
                                        break;
                                    case prenota:
                                        if(getView() != null && context != null){
                                            // Resolved while the context is known to be non-null,
                                            // then reused by every failure branch of the chained
                                            // calls.
                                            String comunicationError = getContext().getString(R.string.problemi_di_comunicazione);
                                            // One dialog spans all three requests. It is dismissed
                                            // when the last request succeeds, when the treatments
                                            // come back null, or in any onFailure.
                                            NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);
                                            // The cached venue id is sent as a string. The next
                                            // request instead uses the id from the server's
                                            // SingleVenueResult.
                                            String venueId = String.valueOf(new DataCache().getVenue(context).getId());
                                            APIClientManager.getInstance(context).singleVenues(venueId, new ResultsListener<SingleVenueResult>() {
                                                @Override
                                                public void onSuccess(final SingleVenueResult singleVenueResult) {

                                                    // Treatments are requested only after the venue
                                                    // loads, because this request uses the returned
                                                    // venue's id.
                                                    APIClientManager.getInstance(context).venueTreatments(String.valueOf(singleVenueResult.getId()), new ResultsListener<List<VenueTreatment>>() {
                                                        @Override
                                                        public void onSuccess(List<VenueTreatment> venueTreatments) {

                                                            // Callbacks can arrive after the fragment has been
                                                            // detached; in that case nothing further is touched.
                                                            if (   TabBarSupport.this.fragment.isAdded() == false || TabBarSupport.this.fragment.getActivity() == null ){
                                                                return;
                                                            }

                                                            // A null list is treated as a communication error,
                                                            // while an empty list continues to the promotions
                                                            // request.
                                                            if (venueTreatments == null){
                                                                dialog.dismiss();
                                                                ErrorKb.errorSubject.onNext(comunicationError);
                                                            }else{

                                                                // Promotions are fetched third. Their result is only
                                                                // sorted into categories, so a null or empty list
                                                                // still opens booking with three empty lists.
                                                                APIClientManager.getInstance(context).getMarketingPromotions(singleVenueResult.getId(), new ResultsListener<List<GetMarketingPromotionsResult>>() {
                                                                    @Override
                                                                    public void onSuccess(List<GetMarketingPromotionsResult> getMarketingPromotionsResult) {

                                                                        // Dismissed before the attachment check, so the
                                                                        // dialog closes even when the fragment has gone.
                                                                        dialog.dismiss();

                                                                        if (   TabBarSupport.this.fragment.isAdded() == false || TabBarSupport.this.fragment.getActivity() == null ){
                                                                            return;
                                                                        }

                                                                        // Each list starts empty, so Booking2020Args never
                                                                        // receives null for these three.
                                                                        List<GetMarketingPromotionsResult> bundleDiscounts = new ArrayList<>();
                                                                        List<GetMarketingPromotionsResult> prepaidCredits = new ArrayList<>();
                                                                        List<GetMarketingPromotionsResult> subscriptionBundles = new ArrayList<>();
                                                                        if (getMarketingPromotionsResult != null && getMarketingPromotionsResult.size() > 0) {

                                                                            // Types match ignoring case, and an entry with a
                                                                            // null or other type is dropped. Example: types
                                                                            // "BUNDLE_DISCOUNT", "gift" and null give one bundle
                                                                            // discount and two dropped entries.
                                                                            for (GetMarketingPromotionsResult result : getMarketingPromotionsResult) {
                                                                                if (result.getMarketingPromotionType() != null && result.getMarketingPromotionType().equalsIgnoreCase("bundle_discount")) {
                                                                                    bundleDiscounts.add(result);
                                                                                }

                                                                                if (result.getMarketingPromotionType() != null && result.getMarketingPromotionType().equalsIgnoreCase("prepaid_credit")) {
                                                                                    prepaidCredits.add(result);
                                                                                }
                                                                                if (result.getMarketingPromotionType() != null && result.getMarketingPromotionType().equalsIgnoreCase("subscription_bundle")) {
                                                                                    subscriptionBundles.add(result);
                                                                                }

                                                                            }
                                                                        }
                                                                        // Existing booking treatment data is cleared, then
                                                                        // set up again for the loaded venue id.
                                                                        Glue.getInstance().clearBookingTreatmentData(getContext());

                                                                        Glue.getInstance().initBookingTreatmentData(getContext(), singleVenueResult.getId(), true, null);
                                                                        Glue.getInstance().setShouldShowContinueButtonInVenuePage(false);
                                                                        // Resets the shared bottom-sheet selection. A new
                                                                        // LiveData instance is created for the bundle, so
                                                                        // observers of the previous instance see no further
                                                                        // updates from this one.
                                                                        BottomSheetGlue.mutableSelectedVenueTreatment = null;
                                                                        BottomSheetGlue.mutableSelectedBundle = new MutableLiveData<>();
                                                                        Bundle bundle = new Bundle();
                                                                        // The loaded venue, its treatments and the three
                                                                        // promotion lists are passed to Glue before the
                                                                        // booking graph opens modally.
                                                                        Booking2020Args booking2020Args = new Booking2020Args(singleVenueResult, venueTreatments, null, false, null, false, bundleDiscounts, prepaidCredits, subscriptionBundles);
                                                                        Glue.getInstance().setBooking2020Args(context, booking2020Args);
                                                                        // True on this path, while the product tab sets it
                                                                        // false.
                                                                        FlutterGlue.firstPageBack = true;
                                                                        TabBarSupport.this.fragment.modalFragment(R.id.uala_booking2020_graph);
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Throwable error) {
                                                                        // A promotions failure is reported with the same
                                                                        // message as the other failures.
                                                                        dialog.dismiss();
                                                                        ErrorKb.errorSubject.onNext(comunicationError);
                                                                    }
                                                                });

                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable error)  {
                                                            // A treatments failure ends the chain, so promotions
                                                            // are never requested.
                                                            dialog.dismiss();
                                                            ErrorKb.errorSubject.onNext(comunicationError);
                                                        }
                                                    });

                                                }

                                                @Override
                                                public void onFailure(Throwable error) {
                                                    // A venue failure ends the chain before any further
                                                    // request. The message is published to ErrorKb's
                                                    // error subject.
                                                    dialog.dismiss();
                                                    ErrorKb.errorSubject.onNext(comunicationError);
                                                }
                                            });
                                        }
                                        break;
                                    case profilo:
                                        if(getView() != null && getContext() != null){
                                            // A guest gets the authentication graph as a modal,
                                            // and the back stack is left untouched; return exits
                                            // toolbarSelected.
                                            if(UserSingleton.getInstance(getContext()).isLoggedIn() == false){
                                                fragment.modalFragment(R.id.uala_auth_graph);
                                                return;
                                            }
                                            // A logged-in user gets the same stack-clearing
                                            // navigation as the other tabs, here to the account
                                            // screen.
                                            NavController navController = Navigation.findNavController(getView());
                                            while (navController.popBackStack()) {
                                            }
                                            navController.navigate(R.id.appAccountFragment);
                                        }
                                        break;
                                    case altro:
                                        // Only the view is checked, since this case does not use
                                        // the context.
                                        if(getView() != null){
                                            NavController navController = Navigation.findNavController(getView());
                                            while (navController.popBackStack()) {
                                            }
                                            navController.navigate(R.id.altroFragment);
                                        }
                                        break;
                                    // Any other position does nothing.
                                    default:
                                        break;
                                }
                            }
                        }
                    }));
                    // Applies the position passed to the constructor, after the delegate is set.
                    overlay.setToolbar(this.getToolbarInitPosition());
                })
        );
    }

    private TabBar.ToolbarPosition getToolbarInitPosition(){
        return this.initPosition;
    }

    private Optional<OverlayViewSupportActivity> getBaseActivity(){
        return this.baseActivity;
    }


    /**
     * Null when the fragment is null or its getView returns null. Every tab case checks this
     * before navigating.
     */
    final View getView(){
        return fragment != null ? fragment.getView() : null;
    }

    /**
     * Follows the same null rule as getView. This context feeds DataCache, the API clients and the
     * progress dialog.
     */
    final Context getContext(){
        return fragment != null ? fragment.getContext() : null;
    }


}
