/*
 * Shows a venue on a small map inside an appointment row, along with its address and a button
 * whose click the bound item supplies. bind stores the venue coordinates, then either starts the
 * map view's lifecycle and asks for the map asynchronously or, once a map has arrived, redraws on
 * it directly. onMapReady keeps the map, clears it and drops a single pin at the venue, labelled
 * by makeCharSequence with the distance from the last known device location. The coordinates and
 * the map live in fields because the map is delivered later through the callback.
 */
package com.evvovel.auth.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentMap;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

import java.text.DecimalFormat;

import maps.wrapper.BitmapDescriptorFactory;
import maps.wrapper.CameraUpdateFactory;
import maps.wrapper.ExtendedMap;
import maps.wrapper.LatLng;
import maps.wrapper.MapView;
import maps.wrapper.MarkerOptions;
import maps.wrapper.OnMapReadyCallback;

public class ViewHolderAppointmentMap extends ViewHolder implements OnMapReadyCallback {

    private final MapView mapView;

    private final TextView address_black;
    private final TextView address_grey;
    private final ImageView button;

    /**
     * Null until the first onMapReady callback; once set, later binds redraw on it instead of
     * requesting another map.
     */
    private ExtendedMap map;
    /**
     * Venue coordinates from the latest bind, read by onMapReady; while either is null no marker
     * is drawn.
     */
    private Double latitude;
    private Double longitude;

    public ViewHolderAppointmentMap(View itemView) {
        super(itemView);
        mapView = itemView.findViewById(R.id.row_account_appointment_map_litemap);
        address_black = itemView.findViewById(R.id.row_account_appointment_map_address_black);
        address_grey = itemView.findViewById(R.id.row_account_appointment_address_grey);
        button = itemView.findViewById(R.id.row_account_appointment_map_button);
    }

    @Override
    public void bind(AdapterDataGenericElement x, HomeAdapter homeAdapter) {
        super.bind(x, homeAdapter);

        if (x instanceof AdapterDataAppointmentMap) {
            AdapterDataAppointmentMap y = (AdapterDataAppointmentMap) x;
            // Passes the venue coordinates on, so the pin is drawn now if a map already exists, or
            // later when the asynchronous map arrives.
            initializeMapView(y.getValue().getVenue().getLatitude(), y.getValue().getVenue().getLongitude());
            address_grey.setText(y.getValue().getVenue().getFormattedAddress());
            // The black address line is hidden on every matching bind; only the grey view shows
            // the formatted address.
            address_black.setVisibility(View.GONE);
            button.setOnClickListener(y.getValue().getClickListener());
        }
    }

    /**
     * Runs from the map view's async callback and also directly from initializeMapView on later
     * binds. It keeps the map, sets the normal map type with the map toolbar off, and redraws the
     * pin for the stored coordinates.
     */
    @Override
    public void onMapReady(ExtendedMap googleMap) {
        map = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setMapToolbarEnabled(false);

        if (this.latitude != null && this.longitude != null) {
            // The icon generator renders the inflated pin layout together with the distance text
            // into a bitmap; the null background leaves only the layout's own drawing.
            IconGenerator iconGenerator = new IconGenerator(mContext);
            iconGenerator.setBackground(null);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;
            if (inflater != null) {
                view = inflater.inflate(R.layout.uala_auth_pin_view, null, false);
            }
            iconGenerator.setContentView(view);
            LatLng lastlatLng = new LatLng(this.latitude, this.longitude);
            // Clearing first removes the pin from an earlier bind, so a recycled holder shows a
            // single marker.
            googleMap.clear();
            Bitmap bitmap = iconGenerator.makeIcon(makeCharSequence(this.latitude, this.longitude, false));
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(lastlatLng)
                    .anchor(iconGenerator.getAnchorU(), iconGenerator.getAnchorV()));
            // Centres the camera on the venue at zoom level 14 (15 minus 1), moving without
            // animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastlatLng, 15 - 1));
        }
    }

    /**
     * df1 always prints one decimal and df2 rounds to a whole number; each holder has its own
     * instances.
     */
    private DecimalFormat df1 = new DecimalFormat("0.0");
    private DecimalFormat df2 = new DecimalFormat("#");

    /**
     * Builds the pin label from the spherical distance between GpsKb.lastLocation and the given
     * point, in kilometres. Under 100 km it keeps one decimal, so 2340 m gives 2.34 and prints
     * "2.3km"; from 100 km up it prints whole kilometres, so 150000 m prints "150km". When there
     * is no last location the label is an empty string.
     */
    private CharSequence makeCharSequence(Double latitude, Double longitude, boolean isLarge) {
        com.google.android.gms.maps.model.LatLng lastLocation = GpsKb.lastLocation;
        if (lastLocation != null) {
            int textColor = StaticCache.getInstance(mContext).uala_black;
            String distanceString;
            Typeface semiboldFont = FontKb.getInstance().SemiboldFont();
            Typeface lightFont = FontKb.getInstance().LightFont();
            double dist = SphericalUtil.computeDistanceBetween(lastLocation, new com.google.android.gms.maps.model.LatLng(latitude, longitude));
            if (dist / 1000 < 100) {
                distanceString = df1.format(dist / 1000) + "km";
            } else {
                distanceString = df2.format(dist / 1000) + "km";
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(distanceString);
            // The text always ends in the two-letter "km" suffix, so splitting at length minus 2
            // puts the number in semibold and the unit in light.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", semiboldFont), 0, distanceString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", lightFont), distanceString.length() - 2, distanceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Size and colour spans cover the whole text on top of the two typeface spans: 10sp,
            // or 14sp when isLarge, all in black.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(isLarge ? 14 : 10, mContext)), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        } else {
            return "";
        }
    }

    /**
     * Stores the coordinates on every bind, but starts the map lifecycle only once. Later binds
     * change the fields and redraw the marker on the existing map.
     */
    private void initializeMapView(Double lat, Double lon) {
        this.latitude = lat;
        this.longitude = lon;
        if (this.map == null) {
            // onCreate gets no saved state. Create and resume are forwarded before getMapAsync so
            // the view can deliver its map to onMapReady.
            mapView.onCreate(null);
            mapView.onResume();
            mapView.getMapAsync(this);
        } else {
            onMapReady(this.map);
        }
    }
}
