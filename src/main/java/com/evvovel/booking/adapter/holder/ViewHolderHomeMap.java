/*
 * Shows a map of venues plus the user's position in a home screen row. initializeMapView stores
 * the venue result and, only while no map exists, starts the MapView and requests the map.
 * onMapReady stores the map, draws, and asks the fused location provider for the last known
 * location. updateMap clears the map and adds one distance-labelled marker per venue with
 * coordinates. Once a location is known, it also draws the user's area and recenters on it. Each
 * location callback stores the fix in lastLocation and calls updateMap again, so the map is
 * redrawn as soon as a position arrives.
 */
package com.evvovel.booking.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.evvovel.booking.R;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.model.venues.VenuesCallResult;
import com.evvovel.common.model.venues.VenuesCallVenue;

import java.text.DecimalFormat;

public class ViewHolderHomeMap extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    private final Context mCtx;
    private final View mView;

    public final FrameLayout interceptor;
    public final MapView mapView;
    public GoogleMap map;

    /**
     * Last device location from the fused provider; null until a non-null fix arrives. In
     * updateMap it decides whether the user area is drawn or another lookup is requested.
     */
    public Location lastLocation;
    private VenuesCallResult venuesCallResult;

    /**
     * Set once a user location has been drawn; from then on updateMap no longer centers the camera
     * on the first venue.
     */
    private boolean userLocSetted = false;

    /**
     * df1 keeps one decimal, so 12.34 km becomes "12.3", and is used under 100 km; df2 drops
     * decimals, so 123.6 km becomes "124".
     */
    DecimalFormat df1 = new DecimalFormat("0.0");
    DecimalFormat df2 = new DecimalFormat("#");

    public ViewHolderHomeMap(View itemView, Context ctx) {
        super(itemView);

        mCtx = ctx;
        mView = itemView;

        mapView = (MapView) itemView.findViewById(R.id.row_home_map_venue_litemap);
        interceptor = (FrameLayout) itemView.findViewById(R.id.row_home_map_venue_interceptor);
    }

    /**
     * Rebuilds all overlays from venuesCallResult and lastLocation. map must already be set;
     * within this class the method runs from onMapReady and from the location callbacks.
     */
    @SuppressLint("MissingPermission")
    public void updateMap() {

        if(venuesCallResult != null) {

            IconGenerator iconGenerator = new IconGenerator(this.mCtx);
            iconGenerator.setBackground(null);

            final LayoutInflater vi = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Clearing first removes the markers, circle and ground overlay of the previous pass,
            // so repeated calls do not stack copies.
            map.clear();
            boolean primo = true;
            for(final VenuesCallVenue v : venuesCallResult.getVenues()) {

                // A venue with a missing coordinate gets no marker and cannot be the one the
                // camera first centers on.
                if(v.getLatitude() == null || v.getLongitude() == null) continue;

                // A fresh pin view is inflated for each venue and set as the generator's content
                // before makeIcon renders it to a bitmap.
                final View markerView = (vi != null ? vi.inflate(R.layout.uala_booking_pin_view, null, false) : null);
                iconGenerator.setContentView(markerView);

                final LatLng latLng = new LatLng(v.getLatitude(), v.getLongitude());
                // The label is the distance from SysKb.lastLocation, not from this holder's
                // lastLocation, and is empty when that location is null.
                final Bitmap icon = iconGenerator.makeIcon(makeCharSequence(v.getLatitude(), v.getLongitude(), false));
                // The marker uses the generator's own anchor values, so the icon sits on latLng
                // the way the generator laid it out.
                final MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(icon))
                        .position(latLng)
                        .anchor(iconGenerator.getAnchorU(), iconGenerator.getAnchorV());
                map.addMarker(markerOptions);

                // Until the user position is known, center on the first venue
                if(!userLocSetted && primo) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
                    primo = false;
                }

            }

        }

        // With a known position, the user area is drawn and the camera recentered. Otherwise a
        // one-off last-location request is made, and its success calls updateMap again.
        if(lastLocation != null) {

            userLocSetted = true;

            final int uala_green = StaticCache.getInstance(this.mCtx).uala_green;
            final int uala_map_overlay = StaticCache.getInstance(this.mCtx).uala_map_overlay;

            // A 1000 m circle around the user with no outline; its radius later sets the zoom
            // level.
            final CircleOptions circleOptions1 = new CircleOptions()
                    .center(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()))
                    .radius(1000)
                    .strokeWidth(0.0f)
                    .fillColor(uala_map_overlay);
            // The Circle is kept so SysKb.getZoomLevel can derive a zoom from it.
            final Circle circle = map.addCircle(circleOptions1);

            {
                final LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                // A 500x500 px filled disc of radius 250 is drawn into a bitmap and laid on the
                // map as a ground overlay 100 m wide and 100 m high, so it scales with the map's
                // zoom, unlike a marker.
                Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                Paint paint = new Paint();
                paint.setColor(uala_green);

                float radius = 500 / 2.0f;
                canvas.drawCircle(radius, radius, radius, paint);

                // Crea un BitmapDescriptor
                BitmapDescriptor circleBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

                // Crea il GroundOverlayOptions
                this.map.addGroundOverlay(new GroundOverlayOptions()
                        .image(circleBitmapDescriptor)
                        .position(latLng, 100, 100)
                        .transparency(0f));
            }

            // Center and zoom are two separate camera moves with the center applied first, so the
            // zoom from getZoomLevel is applied around the user position.
            final CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            final CameraUpdate zoom = CameraUpdateFactory.zoomTo(SysKb.getZoomLevel(circle));
            this.map.moveCamera(center);
            this.map.moveCamera(zoom);

        } else {
            // A null fix is ignored, so the map keeps only venue markers until a later call
            // obtains a location.
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.mCtx);
            fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {

                @Override
                public void onSuccess(Location location) {

                    if(location == null) return;

                    lastLocation = location;
                    updateMap();

                }

            });
        }

    }

    /**
     * Stores the map before updateMap, which needs it, and draws what is already known. It then
     * requests the last location; a non-null result replaces lastLocation and triggers a redraw
     * even if a location was already stored.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(final GoogleMap googleMap) {

        map = googleMap;

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The map toolbar is turned off here, while the appointment card map turns it on.
        map.getUiSettings().setMapToolbarEnabled(false);
        updateMap();

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.mCtx);
        fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {

            @Override
            public void onSuccess(Location location) {

                if(location == null) return;

                lastLocation = location;
                updateMap();

            }

        });

    }

    /**
     * Stores the result for updateMap. The MapView is created and resumed only while map is null;
     * with an existing map nothing is redrawn, so new venues only appear on the next updateMap
     * call.
     */
    public void initializeMapView(final VenuesCallResult venuesCallResult) {

        this.venuesCallResult = venuesCallResult;

        if (map == null) {

            mapView.onCreate(null);
            mapView.onResume();
            mapView.getMapAsync(this);

        }
    }

    /**
     * Builds the marker label as the distance from SysKb.lastLocation: 2340 m gives 2.34 km and so
     * "2.3km". The number is set in the semibold face and "km" in the light face, all black, at
     * 10sp or at 14sp when selected. Returns an empty string when that location is unknown.
     */
    private CharSequence makeCharSequence(Double latitude, Double longitude, boolean selected) {

        if(SysKb.lastLocation != null) {
            final int uala_black = StaticCache.getInstance(this.mCtx).uala_black;
            Typeface roboto = StaticCache.getInstance(this.mCtx).SFUISemibold;
            Typeface robotoItalic = StaticCache.getInstance(this.mCtx).SFUILight;

            double distanceInMeters = SphericalUtil.computeDistanceBetween(SysKb.lastLocation, new LatLng(latitude, longitude));
            double distanceInKilometers = distanceInMeters / 1000;

            String number1;
            if(distanceInKilometers < 100)
                number1 = df1.format(distanceInKilometers);
            else
                number1 = df2.format(distanceInKilometers);

            // Spans split at number1.length(): in "2.3km", indices 0 to 3 get the semibold face
            // and 3 to 5 get the light face.
            String intero = number1 + "km";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(intero);

            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", roboto), 0, number1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", robotoItalic), number1.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Size and color span the whole label; the only call in this class passes selected as
            // false, so markers use 10sp.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(selected ? 14 : 10, this.mCtx)), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(uala_black), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableStringBuilder;
        } else {
            return "";
        }
    }

}
