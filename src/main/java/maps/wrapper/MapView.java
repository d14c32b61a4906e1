/*
 * Lets layouts place a Google map through this class. The constructors create and add the inner
 * view, and the owner forwards onCreate and onResume to it. getMapAsync wraps the ready map as an
 * ExtendedMap for a wrapper callback.
 */
package maps.wrapper;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;

/**
 * A map view for layouts: it holds a Google MapView filling it and hands its map over as an
 * ExtendedMap. The owner forwards the lifecycle calls it needs (onCreate, onResume).
 */
public class MapView extends FrameLayout {

    private final com.google.android.gms.maps.MapView google;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner view is built from the context alone, so XML attributes style this frame, not
        // the map.
        google = new com.google.android.gms.maps.MapView(context);
        addView(google, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
        google.onCreate(savedInstanceState);
    }

    public void onResume() {
        google.onResume();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // The Google view calls back once its map is ready, which requires onCreate to have been
        // forwarded first.
        google.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                callback.onMapReady(new ExtendedMap(googleMap));
            }
        });
    }
}
