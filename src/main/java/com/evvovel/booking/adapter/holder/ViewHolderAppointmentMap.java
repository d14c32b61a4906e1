/*
 * Shows an appointment's place in a map row. initializeMapView stores the coordinates and starts
 * the MapView only while no map is held; onMapReady, reached by the map's callback or called
 * directly on later binds, adds one marker and centres the camera at zoom 14. The marker icon is a
 * pin layout drawn by IconGenerator around a label from makeCharSequence, which gives the distance
 * from SysKb.lastLocation in kilometres, or empty text when no last location is known. The map
 * field is the shared state that decides which path runs.
 */
package com.evvovel.booking.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.evvovel.booking.R;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;

import java.text.DecimalFormat;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class ViewHolderAppointmentMap extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    public final MapView mapView;
    public final TextView address_black;
    public final TextView address_grey;
    public final ImageView button;

    private final View mView;
    private final Context mCtx;

    /**
     * Set by initializeMapView and may be null; onMapReady draws only when both are non-null,
     * otherwise it leaves any earlier marker in place.
     */
    private Double latitude;
    private Double longitude;

    /**
     * Null until the first onMapReady; initializeMapView checks it to choose between starting the
     * MapView and redrawing at once.
     */
    public GoogleMap map;


    public ViewHolderAppointmentMap(View view, Context ctx) {
        super(view);

        mCtx = ctx;

        mView = view;

        mapView = view.findViewById(R.id.row_account_appointment_map_litemap);
        address_black = view.findViewById(R.id.row_account_appointment_map_address_black);
        address_grey = view.findViewById(R.id.row_account_appointment_address_grey);
        button = view.findViewById(R.id.row_account_appointment_map_button);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Map type and toolbar are set on every call, including the direct ones from
        // initializeMapView, before any marker work.
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setMapToolbarEnabled(false);

        if (latitude != null && longitude != null) {
            IconGenerator iconGen = new IconGenerator(mCtx);
            // With the background removed, only the inflated pin layout frames the label.
            iconGen.setBackground(null);

            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // When no inflater service is returned, null is passed instead of failing here.
            iconGen.setContentView(inflater != null ? inflater.inflate(R.layout.uala_booking_pin_view, null, false) : null);

            LatLng coordinates = new LatLng(latitude, longitude);

            // Clearing first keeps a reused holder from showing the previous appointment's marker
            // beside the new one.
            map.clear();

            // Passing false selects the 10sp text size for the pin label.
            Bitmap icon = iconGen.makeIcon(makeCharSequence(latitude, longitude, false));
            // The generator's own anchor values place the icon relative to the coordinates as the
            // generator laid it out.
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(icon)).position(coordinates).anchor(iconGen.getAnchorU(), iconGen.getAnchorV()));
            // The camera jumps, without animation, to zoom 14 centred on the marker.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 14f));
        }
    }

    /**
     * Each holder has its own formatters; df1 keeps one decimal place and df2 none, both using
     * DecimalFormat's default half-even rounding and the default locale's symbols.
     */
    DecimalFormat df1 = new DecimalFormat("0.0");
    DecimalFormat df2 = new DecimalFormat("#");

    /**
     * Builds the label as number plus km: semibold number, light unit, the whole text black at
     * 14sp or 10sp; returns an empty string when SysKb.lastLocation is null.
     */
    private CharSequence makeCharSequence(Double latitude, Double longitude, boolean isBig) {
        LatLng lastLocation = SysKb.lastLocation;
        if (lastLocation != null) {
            int black = StaticCache.getInstance(mCtx).uala_black;
            Typeface semiBold = StaticCache.getInstance(mCtx).SFUISemibold;
            Typeface light = StaticCache.getInstance(mCtx).SFUILight;

            // Great-circle distance in metres from the last known location to the appointment
            // point.
            double distanceMeter = SphericalUtil.computeDistanceBetween(lastLocation, new LatLng(latitude, longitude));

            double distance = distanceMeter / 1000;

            String distanceFormatted;
            // Below 100 km one decimal is kept, otherwise none: 2345 m gives 2.345 and shows
            // 2.3km, 123456 m gives 123.456 and shows 123km, and 99960 m stays on this branch and
            // shows 100.0km.
            if (distance < 100) {
                distanceFormatted = df1.format(distance);
            } else {
                distanceFormatted = df2.format(distance);
            }

            String separator = "km";

            String string = distanceFormatted + separator;
            SpannableStringBuilder str = new SpannableStringBuilder(string);
            CustomTypefaceSpan semiboldSpan = new CustomTypefaceSpan("", semiBold);
            CustomTypefaceSpan lightSpan = new CustomTypefaceSpan("", light);
            // Both spans split at the end of the number, so the semibold span covers the digits
            // and the light span covers exactly the two letters of km.
            str.setSpan(semiboldSpan, 0, distanceFormatted.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(lightSpan, distanceFormatted.length(), str.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

            float textSize;
            if (isBig) {
                textSize = 14;
            } else {
                textSize = 10;
            }

            // Size and colour spans cover the whole string, on top of the two typeface spans.
            str.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(textSize, mCtx)), 0, str.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(black), 0, str.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return str;
        } else {
            // The caller still builds and places the marker, only with no distance text.
            return "";
        }
    }


    /**
     * Stores the coordinates and sets up the map only the first time; later calls redraw the map
     * with the new coordinates.
     */
    public void initializeMapView(Double lt, Double lg) {
        this.latitude = lt;
        this.longitude = lg;

        if (map == null) {
            // A MapView needs onCreate and onResume before it renders; the null bundle means no
            // saved state is restored.
            mapView.onCreate(null);
            mapView.onResume();
            // On a reused holder whose map is already set, the new coordinates are drawn directly
            // in the else branch below.
            mapView.getMapAsync(this);
        } else {
            // This redraw runs at once on the calling thread, while the getMapAsync path waits for
            // the callback.
            onMapReady(map);
        }
    }
}
