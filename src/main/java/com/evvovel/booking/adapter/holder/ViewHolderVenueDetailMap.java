/*
 * Shows a venue's position in a venue detail row as a map with one custom marker labelled with the
 * distance from SysKb.lastLocation. initializeMapView stores the coordinates, then either starts
 * the MapView, whose getMapAsync later calls onMapReady, or redraws on the map it already holds.
 * onMapReady clears the map, builds the marker bitmap with IconGenerator from an inflated pin
 * layout and the text from makeCharSequence, and centres the camera on the venue. The coordinate
 * fields are the state shared between the two entry points.
 */
package com.evvovel.booking.adapter.holder;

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

public class ViewHolderVenueDetailMap extends RecyclerView.ViewHolder implements OnMapReadyCallback {
    private final View mView;
    private final Context mCtx;
    public final MapView mapView;
    public final TextView address_black;
    public final TextView address_grey;
    public final ImageView button;

    /**
     * Set by the first onMapReady and reused afterwards. While it is null, initializeMapView
     * starts the MapView instead of redrawing.
     */
    public GoogleMap map;
    /**
     * df1 keeps one decimal, so 2.345 becomes 2.3. df2 keeps none, so 152.7 becomes 153.
     * makeCharSequence uses df1 only below 100 km.
     */
    DecimalFormat df1 = new DecimalFormat("0.0");
    DecimalFormat df2 = new DecimalFormat("#");
    private Double latitude;
    private Double longitude;
    final IconGenerator iconGenerator;

    public ViewHolderVenueDetailMap(View view, Context ctx) {
        super(view);
        mCtx = ctx;
        mView = view;
        mapView = (MapView) view.findViewById(R.id.row_venue_detail_map_litemap);
        address_black = (TextView) view.findViewById(R.id.row_venue_detail_map_address_black);
        address_grey = (TextView) view.findViewById(R.id.row_venue_detail_address_grey);
        button = (ImageView) view.findViewById(R.id.row_venue_detail_map_button);
        iconGenerator = new IconGenerator(ctx);
        // Removing the generator's default background leaves only the inflated pin layout and its
        // text in each generated icon.
        iconGenerator.setBackground(null);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Hides the Maps toolbar that otherwise appears when the marker is tapped.
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // If either coordinate is null, the map type and toolbar are still set, but the map is not
        // cleared and no marker or camera move happens.
        if (latitude != null && longitude != null) {

            LayoutInflater li2 = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = li2 != null ?
                    li2.inflate(R.layout.uala_booking_pin_view, null, false) : null;
            iconGenerator.setContentView(contentView);

            LatLng latLng = new LatLng(latitude, longitude);
            // Clearing first means a repeat call through initializeMapView replaces the earlier
            // marker instead of adding a second one.
            googleMap.clear();

            // biggerSize is false here, so the label text uses the 10sp size.
            Bitmap iconBitmap = iconGenerator.makeIcon(makeCharSequence(latitude, longitude, false));
            // Taking the anchor from the generator places the icon as IconGenerator laid it out,
            // instead of using the marker's default anchor.
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                    .position(latLng)
                    .anchor(iconGenerator.getAnchorU(), iconGenerator.getAnchorV());
            googleMap.addMarker(markerOptions);
            // Zoom level 14 is fixed, and the camera jumps to it without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }
    }

    /**
     * Builds the label as the distance in kilometres. For example, 2345 m gives 2.345, formatted
     * as "2.3km", with "2.3" in semibold and "km" in light type, all at one size and one cached
     * color. Returns an empty string when SysKb.lastLocation is null.
     */
    private CharSequence makeCharSequence(Double latitude, Double longitude, boolean biggerSize) {
        if (SysKb.lastLocation != null) {
            String numberSeparator = "km";
            int mUalaBlack = StaticCache.getInstance(mCtx).uala_black;
            Typeface mSFUISemibold = StaticCache.getInstance(mCtx).SFUISemibold;
            Typeface mSFUILight = StaticCache.getInstance(mCtx).SFUILight;

            // computeDistanceBetween returns metres over the sphere; dividing by 1000 gives
            // kilometres.
            double distance = SphericalUtil.computeDistanceBetween(SysKb.lastLocation, new LatLng(latitude, longitude)) / 1000;
            String distanceAsString = (distance < 100) ? df1.format(distance) : df2.format(distance);
            String text = distanceAsString + numberSeparator;

            SpannableStringBuilder intro = new SpannableStringBuilder(text);
            // Span ends are exclusive. For "2.3km" the semibold span covers indices 0 to 3 and the
            // light span covers 3 to 5.
            intro.setSpan(new CustomTypefaceSpan("", mSFUISemibold), 0, distanceAsString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            intro.setSpan(new CustomTypefaceSpan("", mSFUILight), distanceAsString.length(), intro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            intro.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(biggerSize ? 14 : 10, mCtx)), 0, intro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            intro.setSpan(new ForegroundColorSpan(mUalaBlack), 0, intro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return intro;
        } else
            return "";
    }

    /**
     * Stores the coordinates and starts the MapView only the first time. Once a map exists, the new
     * coordinates are drawn on it directly.
     */
    public void initializeMapView(Double latitude, Double longitude) {
        // These are stored before either branch because onMapReady reads the fields, not
        // parameters.
        this.latitude = latitude;
        this.longitude = longitude;
        // onCreate(null) starts the MapView without saved state, and onResume lets it render.
        // getMapAsync then delivers the map to onMapReady on this holder.
        if (map == null) {
            mapView.onCreate(null);
            mapView.onResume();
            mapView.getMapAsync(this);
        } else {
            // With an existing map, the new coordinates are drawn at once, within this call.
            onMapReady(map);
        }
    }

}
