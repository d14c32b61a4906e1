/*
 * Holds a home appointment card whose map shows one location. Binding code calls initializeMapView
 * with the coordinates. The first call starts the MapView and requests the map asynchronously, and
 * onMapReady then stores the GoogleMap and centers on any stored coordinates. Later calls only
 * move the camera of the existing map. The coordinates are kept in fields because the map may
 * arrive after they are set.
 */
package com.evvovel.booking.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.evvovel.booking.R;

public class ViewHolderHomeAppointmentCardMap extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    private final Context mCtx;
    private final View mView;

    public final MapView mapView;
    public GoogleMap map;
    public final TextView venue;
    public final TextView time;
    public final ImageView button;
    public final TextView badge;

    /**
     * Last coordinates passed to initializeMapView; either may be null, and then the camera is not
     * moved.
     */
    private Double latitude;
    private Double longitude;

    public ViewHolderHomeAppointmentCardMap(View itemView, Context ctx) {
        super(itemView);

        mCtx = ctx;
        mView = itemView;

        mapView = (MapView) itemView.findViewById(R.id.row_home_appointment_card_map_map);
        venue = (TextView) itemView.findViewById(R.id.row_home_appointment_card_map_venue);
        time = (TextView) itemView.findViewById(R.id.row_home_appointment_card_map_time);
        button = (ImageView) itemView.findViewById(R.id.row_home_appointment_card_map_button);
        badge = (TextView) itemView.findViewById(R.id.row_home_appointment_card_map_badge);

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setMapToolbarEnabled(true);

        // Zoom 14 is used here and in initializeMapView, so both paths frame the venue the same
        // way.
        if(latitude != null && longitude != null)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f));
    }

    /**
     * Stores the coordinates first so that onMapReady sees them. Once the map exists, the camera
     * is moved to the new position directly.
     */
    public void initializeMapView(final Double latitude, final Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;

        if (map == null) {

            // Lifecycle calls are made here by hand with no saved state, and only while map is
            // null, so a recycled holder whose map is ready skips them.
            mapView.onCreate(null);
            mapView.onResume();
            mapView.getMapAsync(this);

        } else if (latitude != null && longitude != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f));
        }
    }

}
