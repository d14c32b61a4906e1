/*
 * Builds the venue picker list: a GPS prompt when location is unavailable, then a section for the
 * selected venue's area with that venue first, then one section per remaining area in alphabetical
 * order. Venues come from the DataCache copy loaded in onCreate and are grouped by formatted area
 * name. Area records from APIClientManager supply the coordinates and names used for distance
 * labels and ordering. Tapping another venue stores it in DataCache, sets FlutterGlue.forceReload
 * and navigates back, while tapping the current venue only navigates back. The list is built when
 * the view is created and rebuilt on every emission of GpsKb.locationSubject until the fragment is
 * destroyed.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.evvovel.appandroid.WelcomeActivity;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.data.SelectVenueValue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataGpsRequestCentered;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataSelectVenue;
import com.evvovel.appb2b.ualamultivenue.component.TopBar;
import com.evvovel.appb2b.ualamultivenue.kb.CStaticCache;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCacheVenues;
import com.evvovel.booking.androidx.fragment.ecommerce.glue.FlutterGlue;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;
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
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.DefaultMListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout and recycler ids come from the two overrides below, and the rows come from getList;
 * updateList is called at view creation and on each location update.
 */
public class SelectVenueFragment extends DefaultMListFragment {

    private TopBar topbar;
    /**
     * Loaded once in onCreate and stays null if no context was available then; getList reads it
     * only inside its own context check.
     */
    private DataCacheVenues venues;

    /**
     * Location subscription, created at most once per fragment instance and disposed in onDestroy.
     */
    private Disposable locationDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getContext() != null)
            venues = new DataCache().getVenues(getContext());
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_select_venue;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();

        if (getContext() != null) {
            // Top spacing, always present whether or not the GPS prompt follows.
            list.add(new AdapterDataPadding(20));

            // The prompt appears when either the permission is missing or location services are
            // off, and it disappears only when the list is rebuilt after both hold.
            if (!GpsKb.hasGpsPermission(getContext()) || !GpsKb.isLocationEnabled(getContext())) {
                list.add(new AdapterDataPadding(5));

                View.OnClickListener onClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a WelcomeActivity host can request GPS; with any other host, or
                        // none, the tap does nothing.
                        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                            @Override
                            public void apply(OverlayViewSupportActivity value) {
                                if (value instanceof WelcomeActivity)
                                    ((WelcomeActivity) value).requestGps();
                            }
                        });
                    }
                };
                list.add(new AdapterDataGpsRequestCentered(onClick));

                list.add(new AdapterDataPadding(25));
            }

            // Group all venues by their formatted area name
            Map<String, ArrayList<VenuesCallVenue>> venuesByArea = new HashMap<>();
            // The selected venue is read from DataCache and dereferenced below without a null
            // check, so a selected venue must already be stored.
            VenuesCallVenue currentVenue = new DataCache().getVenue(getContext());
            // Grouping keeps the response order within each area, which is the order the
            // non-current sections display later.
            for (VenuesCallVenue venue : venues.getVenuesCallResult().getVenues()) {
                ArrayList<VenuesCallVenue> venuesList = venuesByArea.get(venue.getFormattedArea());
                if (venuesList == null)
                    venuesList = new ArrayList<>();

                venuesList.add(venue);
                // The put is needed for a newly created list; for an existing one it stores the
                // same reference again.
                venuesByArea.put(venue.getFormattedArea(), venuesList);
            }

            ArrayList<String> areas = new ArrayList<>(venuesByArea.keySet());
            // Natural String order, which is case-sensitive: "Zeta" sorts before "alpha".
            Collections.sort(areas);

            // If the selected venue's area has no group, the list stays empty and the header below
            // is still shown with no venue rows.
            ArrayList<VenuesCallVenue> currentAreaVenues = venuesByArea.get(currentVenue.getFormattedArea());
            if (currentAreaVenues == null)
                currentAreaVenues = new ArrayList<>();
            else {
                final DataCacheAvailableAreas availableAreas = APIClientManager.getInstance().getAvailableAreas(getContext());
                // fromIterable emits synchronously, so sorted plus blockingGet returns the fully
                // ordered list on the calling thread; it is then copied into a new ArrayList.
                List<VenuesCallVenue> currentAreaVenuesList = (List<VenuesCallVenue>) Observable.fromIterable(currentAreaVenues).sorted(new Comparator<VenuesCallVenue>() {
                    @Override
                    public int compare(VenuesCallVenue o1, VenuesCallVenue o2) {
                        // An area id with no matching record yields null, which the branches below
                        // treat as missing coordinates or a missing name.
                        AvailableAreasCallResult e1 = DataManager.getAreaWithId(o1.getAreaId(), availableAreas.getAvailableAreasCallResult());
                        AvailableAreasCallResult e2 = DataManager.getAreaWithId(o2.getAreaId(), availableAreas.getAvailableAreasCallResult());
                        // Distance ordering is used only when a last location is known, permission
                        // is granted and location is enabled; otherwise venues are ordered by area
                        // name first.
                        if (GpsKb.lastLocation != null && GpsKb.hasGpsPermission(getContext()) && GpsKb.isLocationEnabled(getContext())) {
                            // The venue's coordinates and its area record's coordinates are passed
                            // in; with no area record, both area coordinates are passed as null.
                            Double d1 = GpsKb.getDistanceBetween(getContext(), o1.getLatitude(),
                                    o1.getLongitude(), e1 != null ? e1.getCoords().getLatitude() : null, e1 != null ? e1.getCoords().getLongitude() : null);

                            Double d2 = GpsKb.getDistanceBetween(getContext(), o2.getLatitude(),
                                    o2.getLongitude(), e2 != null ? e2.getCoords().getLatitude() : null, e2 != null ? e2.getCoords().getLongitude() : null);

                            // Ascending by distance, e.g. d1 = 1.2 and d2 = 3.5 puts o1 first; if
                            // only o1 has a distance it goes after o2, and in every other case o1
                            // is placed before o2.
                            if (d1 != null && d2 != null)
                                return d1.compareTo(d2);
                            else if (d1 != null)
                                return 1;

                            return -1;
                        } else {
                            // When both area records exist their formatted names decide, e.g.
                            // "Centro" before "Nord"; a venue with a found record precedes one
                            // without, and two venues without records tie at 0.
                            int result = e1 != null && e2 != null ? e1.getFormattedName().compareTo(e2.getFormattedName()) : (e1 != null ? -1 : (e2 != null ? 1 : 0));
                            // An equal name, or two missing records, falls back to the same
                            // distance rule as the GPS branch.
                            if (result == 0) {
                                Double d1 = GpsKb.getDistanceBetween(getContext(), o1.getLatitude(),
                                        o1.getLongitude(), e1 != null ? e1.getCoords().getLatitude() : null, e1 != null ? e1.getCoords().getLongitude() : null);

                                Double d2 = GpsKb.getDistanceBetween(getContext(), o2.getLatitude(),
                                        o2.getLongitude(), e2 != null ? e2.getCoords().getLatitude() : null, e2 != null ? e2.getCoords().getLongitude() : null);

                                if (d1 != null && d2 != null)
                                    return d1.compareTo(d2);
                                else if (d1 != null)
                                    return 1;

                                return -1;
                            }

                            return result;
                        }
                    }
                }).toList().blockingGet();

                currentAreaVenues = new ArrayList<>(currentAreaVenuesList);
            }

            list.add(new AdapterDataPadding(10));
            // Header for the selected venue's area, built with 25 dp values where the other area
            // headers use 20 dp.
            list.add(new AdapterDataText(new TextValue(currentVenue.getFormattedArea(), FontKb.getInstance().RegularFont(),
                    Gravity.START,
                    CStaticCache.getInstance(getContext()).darkGrey,
                    SizeUtils.dipToPixelsInt(getContext(), 25),
                    SizeUtils.dipToPixelsInt(getContext(), 25),
                    0, 0, null, false, 16, 2)));
            list.add(new AdapterDataPadding(10));


            // The selected venue goes first, the other venues of its area follow
            ArrayList<AdapterDataGenericElement> addedElements = new ArrayList<>();

            // Fetched again for the rows and the comparator below; it is final because the
            // anonymous comparator captures it.
            final DataCacheAvailableAreas availableAreas = APIClientManager.getInstance().getAvailableAreas(getContext());

            // The selected venue's row is added straight to list while the others are buffered in
            // addedElements, e.g. a sorted [B, A*, C] shows A, then B, then C.
            for (VenuesCallVenue venue : currentAreaVenues) {
                AvailableAreasCallResult e1 = DataManager.getAreaWithId(venue.getAreaId(), availableAreas.getAvailableAreasCallResult());

                // Each row's distance label uses the same venue and area coordinates as the sort.
                String distance = String.valueOf(GpsKb.getDistanceString(getContext(), venue.getLatitude(),
                        venue.getLongitude(), e1 != null ? e1.getCoords().getLatitude() : null, e1 != null ? e1.getCoords().getLongitude() : null));

                // Matched by id rather than by reference, because currentVenue comes from a
                // separate DataCache read.
                if (venue.getId().equals(currentVenue.getId())) {
                    SelectVenueValue value = new SelectVenueValue(venue.getFormattedArea() + "\n" + venue.getAddress(),
                            venue.getFormattedZone(),
                            distance,
                            venue.getCoverImageUrl(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Re-selecting the current venue leaves the stored venue and
                                    // the reload flag untouched.
                                    goBack();
                                }
                            }, true);

                    list.add(new AdapterDataSelectVenue(value));
                } else {
                    SelectVenueValue value = new SelectVenueValue(venue.getFormattedArea() + "\n" + venue.getAddress(),
                            venue.getFormattedZone(),
                            distance,
                            venue.getCoverImageUrl(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The captured loop variable decides which venue is stored
                                    // when this row is tapped.
                                    selectVenue(venue);
                                }
                            }, false);
                    addedElements.add(new AdapterDataSelectVenue(value));
                }
            }

            // Appended after the selected venue's row so that it heads its section.
            list.addAll(addedElements);

            // Remaining areas follow in the sorted order; the selected area is skipped because its
            // section was rendered above.
            for (String name : areas) {
                if (!name.equals(currentVenue.getFormattedArea())) {
                    list.add(new AdapterDataPadding(10));
                    // Other area headers use 20 dp values, against 25 dp for the selected area's
                    // header.
                    list.add(new AdapterDataText(new TextValue(name, FontKb.getInstance().RegularFont(),
                            Gravity.START,
                            CStaticCache.getInstance(getContext()).darkGrey,
                            SizeUtils.dipToPixelsInt(getContext(), 20),
                            SizeUtils.dipToPixelsInt(getContext(), 20),
                            0, 0, null, false, 16, 2)));
                    list.add(new AdapterDataPadding(10));

                    ArrayList<VenuesCallVenue> venuesList = venuesByArea.get(name);
                    if (venuesList == null)
                        venuesList = new ArrayList<>();

                    List<VenuesCallVenue> sortedCurrentAreaVenues = (List<VenuesCallVenue>) Observable.fromIterable(currentAreaVenues).sorted(new Comparator<VenuesCallVenue>() {
                        @Override
                        public int compare(VenuesCallVenue o1, VenuesCallVenue o2) {
                            AvailableAreasCallResult e1 = DataManager.getAreaWithId(o1.getAreaId(), availableAreas.getAvailableAreasCallResult());
                            AvailableAreasCallResult e2 = DataManager.getAreaWithId(o2.getAreaId(), availableAreas.getAvailableAreasCallResult());
                            if (GpsKb.lastLocation != null && GpsKb.hasGpsPermission(getContext()) && GpsKb.isLocationEnabled(getContext())) {
                                Double d1 = GpsKb.getDistanceBetween(getContext(), o1.getLatitude(),
                                        o1.getLongitude(), e1 != null ? e1.getCoords().getLatitude() : null, e1 != null ? e1.getCoords().getLongitude() : null);

                                Double d2 = GpsKb.getDistanceBetween(getContext(), o2.getLatitude(),
                                        o2.getLongitude(), e2 != null ? e2.getCoords().getLatitude() : null, e2 != null ? e2.getCoords().getLongitude() : null);

                                if (d1 != null && d2 != null)
                                    return d1.compareTo(d2);
                                else if (d1 != null)
                                    return 1;

                                return -1;
                            } else {
                                int result = e1 != null && e2 != null ? e1.getFormattedName().compareTo(e2.getFormattedName()) : (e1 != null ? -1 : (e2 != null ? 1 : 0));
                                if (result == 0) {
                                    Double d1 = GpsKb.getDistanceBetween(getContext(), o1.getLatitude(),
                                            o1.getLongitude(), e1 != null ? e1.getCoords().getLatitude() : null, e1 != null ? e1.getCoords().getLongitude() : null);

                                    Double d2 = GpsKb.getDistanceBetween(getContext(), o2.getLatitude(),
                                            o2.getLongitude(), e2 != null ? e2.getCoords().getLatitude() : null, e2 != null ? e2.getCoords().getLongitude() : null);

                                    if (d1 != null && d2 != null)
                                        return d1.compareTo(d2);
                                    else if (d1 != null)
                                        return 1;

                                    return -1;
                                }

                                return result;
                            }
                        }
                    }).toList().blockingGet();

                    currentAreaVenues = new ArrayList<>(sortedCurrentAreaVenues);

                    // Rows in these sections keep the response order from the grouping step, and
                    // all of them are built with the flag false.
                    for (VenuesCallVenue venue : venuesList) {

                        AvailableAreasCallResult e1 = DataManager.getAreaWithId(venue.getAreaId(), availableAreas.getAvailableAreasCallResult());

                        // Same distance label as in the selected area's rows.
                        String distance = String.valueOf(GpsKb.getDistanceString(getContext(), venue.getLatitude(),
                                venue.getLongitude(), e1 != null ? e1.getCoords().getLatitude() : null, e1 != null ? e1.getCoords().getLongitude() : null));

                        SelectVenueValue value = new SelectVenueValue(venue.getFormattedArea() + "\n" + venue.getAddress(),
                                venue.getFormattedZone(),
                                distance,
                                venue.getCoverImageUrl(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        selectVenue(venue);
                                    }
                                }, false);
                        list.add(new AdapterDataSelectVenue(value));
                    }
                }
            }


            // Bottom spacing after the last section.
            list.add(new AdapterDataPadding(10));
        }

        // Without a context the list is returned empty.
        return list;
    }

    /**
     * Persists the chosen venue and leaves the picker; does nothing when the fragment has no
     * context.
     */
    private void selectVenue(VenuesCallVenue venue) {
        if (getContext() != null) {
            DataCache dataCache = new DataCache();
            // Writing through a new DataCache changes what the next getVenue call returns,
            // including the selected venue in a later rebuild of this list.
            dataCache.setVenue(getContext(), venue);
            // A static flag that this class sets but never clears.
            FlutterGlue.forceReload = true;
            goBack();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topbar = view.findViewById(R.id.topbar);
        // The back action and the title come from this fragment; tapping back does not change the
        // selected venue.
        topbar.initialize(this::goBack, getString(R.string.uala_custom_choose_venue_title), true);

        // Initial build; later builds are triggered only by location emissions.
        updateList();

        // onViewCreated can run again for the same fragment instance, and the field survives, so
        // the guard keeps a single subscription; every emission rebuilds the whole list and
        // re-runs the sorts.
        if (locationDisposable == null)
            locationDisposable = GpsKb.locationSubject.subscribe(new Consumer<LatLng>() {
                @Override
                public void accept(LatLng latLng) throws Exception {
                    updateList();
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposal stops the location-driven rebuilds; the field is not reset to null afterwards.
        if (locationDisposable != null)
            locationDisposable.dispose();
    }

}
