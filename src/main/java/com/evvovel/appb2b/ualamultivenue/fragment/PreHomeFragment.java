/*
 * Builds the screen that lists venues before the home screen: a brand-name header, an optional GPS
 * prompt, then one card per cached venue, separated by padding rows. The cards are ordered by
 * distance when location is usable, and by area name otherwise. Each location emission from
 * GpsKb.locationSubject calls updateList, which rebuilds the list through getList. Tapping a card
 * stores that venue in DataCache and navigates to the home fragment. The card's views become
 * shared elements in that navigation.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import com.google.android.gms.maps.model.LatLng;
import com.evvovel.appandroid.WelcomeActivity;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.data.PreHomeVenueTransitionReturnValue;
import com.evvovel.appb2b.ualamultivenue.adapter.data.PreHomeVenueValue;
import com.evvovel.appb2b.ualamultivenue.adapter.data.VenueTransitionNameValue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataBrandName;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataGpsRequest;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataPreHomeVenue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataVenueSelectText;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCacheVenues;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.model.availableAreas.AvailableAreasCallResult;
import com.evvovel.common.model.venues.VenuesCallVenue;
import com.evvovel.common.net.APIClientManager;
import com.evvovel.common.net.DataCacheAvailableAreas;
import com.evvovel.common.utils.DataManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.utils.OnClickListenerWithValue;
import it.matteocorradin.tsupportlibrary.fragment.DefaultMListFragment;
import it.matteocorradin.tsupportlibrary.transition.TextResize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PreHomeFragment extends DefaultMListFragment {

    /**
     * Reused backing list; getList clears and refills the same instance rather than allocating a
     * new one on every refresh.
     */
    private ArrayList<AdapterDataGenericElement> mList = new ArrayList<>();
    /**
     * Location subscription created once in onViewCreated and disposed in onDestroy; the null
     * check there keeps it from being subscribed again when the view is recreated.
     */
    private Disposable locationDisposable;

    /**
     * Rebuilds the rows in display order. Without a Context nothing is rebuilt and the previous
     * contents of mList are returned as they are.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        if (getContext() != null) {
            mList.clear();
            mList.add(new AdapterDataPadding(46));
            mList.add(new AdapterDataBrandName(getContext(), new DataCache().getVenues(getContext()).getVenuesCallResult().getName()));
            mList.add(new AdapterDataPadding(35));
            // The GPS prompt row and its trailing padding appear only when permission is missing
            // or location services are off, so granting both removes them on the next rebuild.
            if (!GpsKb.hasGpsPermission(getContext()) || !GpsKb.isLocationEnabled(getContext())) {
                mList.add(new AdapterDataGpsRequest(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click does nothing unless the host activity is present and is a
                        // WelcomeActivity, because requestGps lives there.
                        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                            @Override
                            public void apply(OverlayViewSupportActivity value) {
                                if (value instanceof WelcomeActivity){
                                    ((WelcomeActivity)value).requestGps();
                                }
                            }
                        });

                    }
                }));
                mList.add(new AdapterDataPadding(35));
            }
            mList.add(new AdapterDataVenueSelectText(getContext(), getString(R.string.uala_custom_choose_venue)));
            mList.add(new AdapterDataPadding(19));
            // Venues come from the app's DataCache and areas from APIClientManager; both are read
            // once per rebuild and shared by the comparator and the row builder below.
            final DataCacheVenues venuesDataCache = new DataCache().getVenues(getContext());
            final DataCacheAvailableAreas availableAreasDataCache = APIClientManager.getInstance().getAvailableAreas(getContext());
            // Row counter that makes the transition names of each card unique; for example, the
            // third card gets names ending in _2. It follows sorted order, so names map to
            // positions, not to specific venues.
            int i = 0;
            // Sort by distance when location is available, otherwise by area name and then distance
            for (final VenuesCallVenue venue : Observable.fromIterable(venuesDataCache.getVenuesCallResult().getVenues())
                    .sorted(new Comparator<VenuesCallVenue>() {
                        @Override
                        public int compare(VenuesCallVenue o1, VenuesCallVenue o2) {
                            // Each comparison looks up both venues' areas; a venue whose area id
                            // is not found gets null area coordinates below.
                            final AvailableAreasCallResult area1 = DataManager.getAreaWithId(o1.getAreaId(), availableAreasDataCache.getAvailableAreasCallResult());
                            final AvailableAreasCallResult area2 = DataManager.getAreaWithId(o2.getAreaId(), availableAreasDataCache.getAvailableAreasCallResult());
                            // Distance ordering needs all three: a known last location, permission
                            // and enabled location services; if any is missing the area-name
                            // branch is used.
                            if (GpsKb.lastLocation != null && GpsKb.hasGpsPermission(getContext()) && GpsKb.isLocationEnabled(getContext())) {
                                // The distance is whatever GpsKb.getDistanceBetween returns for
                                // the venue coordinates plus its area's coordinates, passing nulls
                                // when the area is unknown.
                                final Double distance1 = GpsKb.getDistanceBetween(getContext(), o1.getLatitude(), o1.getLongitude(), area1 != null ? area1.getCoords().getLatitude() : null, area1 != null ? area1.getCoords().getLongitude() : null);
                                final Double distance2 = GpsKb.getDistanceBetween(getContext(), o2.getLatitude(), o2.getLongitude(), area2 != null ? area2.getCoords().getLatitude() : null, area2 != null ? area2.getCoords().getLongitude() : null);
                                if (distance1 != null && distance2 != null) {
                                    return distance1.compareTo(distance2);
                                } else if (distance1 != null) {
                                    // A venue with a distance sorts after one without, so venues
                                    // whose distance is null come first.
                                    return 1;
                                } else {
                                    return  -1;
                                }
                            } else {
                                // Venues with a known area come before those without: for example,
                                // area1 null and area2 present gives 1, placing o1 after o2. Two
                                // known areas compare by formatted name.
                                final int compare = area1 == null ? (area2 == null ? 0 : 1) : (area2 == null ? -1 : area1.getFormattedName().compareTo(area2.getFormattedName()));
                                // Venues in the same area, or both without an area, fall back to
                                // the same distance comparison as the location branch.
                                if (compare == 0) {
                                    final Double distance1 = GpsKb.getDistanceBetween(getContext(), o1.getLatitude(), o1.getLongitude(), area1 != null ? area1.getCoords().getLatitude() : null, area1 != null ? area1.getCoords().getLongitude() : null);
                                    final Double distance2 = GpsKb.getDistanceBetween(getContext(), o2.getLatitude(), o2.getLongitude(), area2 != null ? area2.getCoords().getLatitude() : null, area2 != null ? area2.getCoords().getLongitude() : null);
                                    if (distance1 != null && distance2 != null) {
                                        return distance1.compareTo(distance2);
                                    } else if (distance1 != null) {
                                        return 1;
                                    } else {
                                        return -1;
                                    }
                                } else {
                                    return compare;
                                }
                            }
                        }
                    }).toList().blockingGet()) {
                // The area is looked up again here because the comparator's lookups are not kept.
                final AvailableAreasCallResult area = DataManager.getAreaWithId(venue.getAreaId(), availableAreasDataCache.getAvailableAreasCallResult());
                // Each card's text is the area and address on two lines. Its image is the first
                // entry's original when the venue has images, otherwise the cover image URL.
                mList.add(new AdapterDataPreHomeVenue(new PreHomeVenueValue(
                        venue.getFormattedArea() + "\n" + venue.getAddress(),
                        venue.getFormattedZone(),
                        String.valueOf(GpsKb.getDistanceString(getContext(), venue.getLatitude(), venue.getLongitude(), area != null ? area.getCoords().getLatitude() : null, area != null ? area.getCoords().getLongitude() : null)),
                        venue.getImages() != null && venue.getImages().size() > 0 ? venue.getImages().get(0).getOriginal() : venue.getCoverImageUrl(),
                        new OnClickListenerWithValue<PreHomeVenueTransitionReturnValue>() {
                            @Override
                            public void onClick(View v) {
                                // getValue supplies the transition data attached to this listener,
                                // which selectVenue turns into shared-element pairs.
                                selectVenue(venue, getValue());
                            }
                        },
                        new VenueTransitionNameValue(
                                "VenueTransitionName_title_" + i,
                                "VenueTransitionName_subtitle_" + i,
                                "VenueTransitionName_distance_" + i,
                                "VenueTransitionName_image_" + i,
                                "VenueTransitionName_background_" + i,
                                "VenueTransitionName_distanceIcon_" + i
                        )
                )));
                // Padding follows every card, including the last.
                mList.add(new AdapterDataPadding(15));
                i++;
            }
        }
        return mList;
    }


    /**
     * Stores the chosen venue, then navigates to the home fragment, passing the card's views as
     * shared elements.
     */
    private void selectVenue(VenuesCallVenue venue, PreHomeVenueTransitionReturnValue sharedValues) {
        if (getContext() != null) {
            Bundle bundle = new Bundle();
            // The venue is saved before navigation and even when the view is already gone, so the
            // cache changes even if no navigation follows.
            new DataCache().setVenue(getContext(), venue);
            // Static flag set on every selection, before navigating.
            FlutterGlue.forceReload = true;
            // The transition names travel in the arguments so the destination can give its views
            // the same names and pair them with the views added to extras.
            bundle.putParcelable("ARG_TRANSITION", sharedValues.getTransitionNameValue());
            // Each row view is paired with its own transition name from the same value object; the
            // six pairs must match the names the destination assigns.
            final FragmentNavigator.Extras.Builder extras = new FragmentNavigator.Extras.Builder()
                    .addSharedElement(sharedValues.getTitle(), sharedValues.getTransitionNameValue().getTitle())
                    .addSharedElement(sharedValues.getDistance(), sharedValues.getTransitionNameValue().getDistance())
                    .addSharedElement(sharedValues.getImage(), sharedValues.getTransitionNameValue().getImage())
                    .addSharedElement(sharedValues.getSubtitle(), sharedValues.getTransitionNameValue().getSubtitle())
                    .addSharedElement(sharedValues.getBackground(), sharedValues.getTransitionNameValue().getBackground())
                    .addSharedElement(sharedValues.getDistanceIcon(), sharedValues.getTransitionNameValue().getDistanceIcon());
            // Navigation.findNavController needs an attached view; without one the selection only
            // updates the cache.
            if (getView() != null) {
                NavController navController = Navigation.findNavController(getView());
                // Both branches pop up to and including preHomeFragment, so back from home does
                // not return to this list; only the animations differ by API level.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    navController.navigate(R.id.homeFragment, bundle, new NavOptions.Builder()
                            .setEnterAnim(android.R.anim.fade_in)
                            .setExitAnim(android.R.anim.fade_out)
                            .setPopEnterAnim(android.R.anim.fade_in)
                            .setPopUpTo(R.id.preHomeFragment, true)
                            .build(), extras.build());
                } else {
                    navController.navigate(R.id.homeFragment, bundle, new NavOptions.Builder()
                            .setEnterAnim(R.anim.slide_in_right)
                            .setExitAnim(R.anim.slide_out_left)
                            .setPopEnterAnim(R.anim.slide_in_left)
                            .setPopUpTo(R.id.preHomeFragment, true)
                            .build(), extras.build());
                }
            }
        }
    }

    /**
     * Sets up the shared-element return transition used when this fragment's views animate back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TransitionSet animationTransition = new TransitionSet();
        // TextResize is added only from Lollipop on; bounds and transform changes are added on
        // every version.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animationTransition.addTransition(new TextResize());
        }
        // All transitions in the set share a 500 ms duration.
        animationTransition.addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).setDuration(500L);
        setSharedElementReturnTransition(animationTransition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Entry is held until the RecyclerView's next posted frame, so the cards carrying matching
        // transition names exist before a shared-element return starts.
        postponeEnterTransition();
        recyclerView.post(this::startPostponedEnterTransition);
        if (locationDisposable == null) {
            // Every location emission rebuilds the whole list; the LatLng value itself is ignored,
            // since the sort reads GpsKb.lastLocation.
            locationDisposable = GpsKb.locationSubject.subscribe(new Consumer<LatLng>() {
                @Override
                public void accept(LatLng latLng) throws Exception {
                    updateList();
                }
            });
        }
    }

    /**
     * Populates the list when the view is first initialised, before any location update arrives.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        updateList();
    }

    /**
     * The location subscription lives until the fragment itself is destroyed, not just its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain a RecyclerView with the id returned by
        // getRecyclerViewResourceId.
        return R.layout.fragment_pre_home;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }
}
