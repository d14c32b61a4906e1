/*
 * Shows one venue on an embedded Google map as a custom pin and centres the camera on it. The
 * venue arrives as a Parcelable in the arguments or the saved state and is kept in mVenue.
 * initView asks the child SupportMapFragment for the map, and onMapReady stores it and calls
 * addVenuesMarker. That method builds the marker off the main thread and adds it on the main
 * thread. The markers list is shared state: it is emptied and refilled on each call, and each
 * marker's tag is its index in it.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    public final static String ARG_VALUE = "ARG_VALUE";
    private SingleVenueResult mVenue;
    private SupportMapFragment mMapView;
    private GoogleMap googleMap;
    /**
     * Markers currently on the map, in the order added; goToMarker indexes into this list.
     */
    private List<Marker> markers = new ArrayList<>();

    public BookingMapFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.restoreInstanceState(this, savedInstanceState);
        if (savedInstanceState != null) {
            mVenue = savedInstanceState.getParcelable(ARG_VALUE);
        }
        // When the arguments hold anything, their venue overrides the one read from the saved
        // state just above.
        if(getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            mVenue = getArguments().getParcelable(ARG_VALUE);
            // Clearing the arguments means a recreated fragment gets its venue back only through
            // the saved instance state, not from the original Bundle.
            getArguments().clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_VALUE, mVenue);

        Bridge.saveInstanceState(this, outState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_2020_fragment_map;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The layout must declare a SupportMapFragment with this id as a child fragment, or the
        // next line fails on null.
        mMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_listing_map_map);
        // The map arrives asynchronously, so googleMap stays null, and addVenuesMarker does
        // nothing, until onMapReady runs.
        mMapView.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        googleMap = gMap;
        googleMap.setOnMarkerClickListener(this);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Passing true makes the camera jump to the venue once its marker is added.
        addVenuesMarker(true);
    }

    /**
     * Replaces every marker with one for mVenue; goToMarker decides whether the camera is moved
     * onto it afterwards.
     */
    private void addVenuesMarker(final boolean goToMarker) {
        if (googleMap != null) {
            // Old markers are removed from the map before the list is replaced, or repeated calls
            // would stack pins.
            if (markers != null && markers.size() > 0) {
                for (Marker m: markers) {
                    m.remove();
                }
            }
            markers = new ArrayList<>();
            // The generator renders the inflated pin layout into a bitmap; a null background
            // leaves only the layout's own drawing, without the library's default bubble.
            final IconGenerator iconFactory = new IconGenerator(getContext());
            iconFactory.setBackground(null);
            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;
            if(inflater != null)
                view = inflater.inflate(R.layout.uala_booking_2020_venue_pin_view, null, false);
            iconFactory.setContentView(view);

            List<SingleVenueResult> list = new ArrayList<>();
            list.add(mVenue);

            // Filtering and icon rendering run on a new background thread; after observeOn, the
            // marker is added and the camera moved on the main thread.
            Observable
                    .fromIterable(list)
                    .subscribeOn(Schedulers.newThread())
                    .filter(new Predicate<SingleVenueResult>() {
                        @Override
                        public boolean test(SingleVenueResult venue) throws Exception {
                            // A venue missing either coordinate produces no marker, so markers
                            // stays empty and the camera is not moved.
                            return venue.getLatitude() != null && venue.getLongitude() != null;
                        }
                    })
                    .map(new Function<SingleVenueResult, MarkerOptions>() {
                        @Override
                        public MarkerOptions apply(SingleVenueResult venue) throws Exception {
                            // The anchor comes from the same generator, so the rendered pin lines
                            // up with the venue's position.
                            Bitmap iconBitmap = iconFactory.makeIcon ("test");
                            return new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                                    .position(new LatLng(venue.getLatitude(), venue.getLongitude()))
                                    .anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MarkerOptions>() {
                        @Override
                        public void accept(MarkerOptions markerOptions) throws Exception {
                            Marker marker = getMap().addMarker(markerOptions);
                            // The tag equals the marker's slot in markers, e.g. 0 for the first
                            // one added.
                            marker.setTag(markers.size());
                            markers.add(marker);

                            // Only the first marker added in a call can move the camera.
                            if (markers.size() == 1) {
                                boolean shouldTrack = false;
                                if (goToMarker) {
                                    shouldTrack = true;
                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(new LatLng(mVenue.getLatitude(), mVenue.getLongitude()))      // Sets the center of the map to the venue
                                            .zoom(14)
                                            .build();                   // Creates a CameraPosition from the builder
                                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                }
                                if (!shouldTrack && goToMarker) {
                                    goToMarker(0, goToMarker);
                                }
                            }
                        }
                    });
        }
    }

    private GoogleMap getMap() {
        return googleMap;
    }

    /**
     * Opens the info window of the marker at the given index and centres on it: instantly at zoom
     * 13 when goToMarker is true, otherwise animated over 250 ms at the current zoom.
     */
    private void goToMarker(int recyclerViewPosition, boolean goToMarker) {
        if (googleMap != null) {
            // An out-of-range index falls back to the last marker, e.g. 3 with two markers becomes
            // 1; with no markers it becomes -1 and nothing happens.
            if (markers.size() <= recyclerViewPosition) {
                recyclerViewPosition = markers.size() - 1;
            }
            if (recyclerViewPosition >= 0) {
                Marker marker = markers.get(recyclerViewPosition);
                marker.showInfoWindow();
                if (goToMarker) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(marker.getPosition())      // Sets the center of the map to the marker
                            .zoom(13)
                            .build();                   // Creates a CameraPosition from the builder
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } else {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), 250, null);
                }
            }
        }
    }

    /**
     * Returning false leaves the map's default tap handling in place, which centres on the marker
     * and opens its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
