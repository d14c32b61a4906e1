/*
 * Forwards map calls to the wrapped Google map, unwrapping each wrapper argument to its Google
 * half.
 */
package maps.wrapper;

/**
 * The map a MapView hands to its OnMapReadyCallback. It drives the Google map; the Huawei halves
 * of the wrapped values are not used here.
 */
public class ExtendedMap {
    private final com.google.android.gms.maps.GoogleMap google;

    /**
     * Package-private, so maps are handed out only by MapView.getMapAsync.
     */
    ExtendedMap(com.google.android.gms.maps.GoogleMap google) {
        this.google = google;
    }

    /**
     * The type constants are the backends' own, e.g. 1 for the normal map.
     */
    public void setMapType(int type) {
        google.setMapType(type);
    }

    public UiSettings getUiSettings() {
        // Returns a new wrapper on each call, around the map's own settings object.
        return new UiSettings(google.getUiSettings());
    }

    public void clear() {
        google.clear();
    }

    public void addMarker(MarkerOptions options) {
        google.addMarker(options.google);
    }

    public void moveCamera(CameraUpdate update) {
        google.moveCamera(update.google);
    }
}
