/*
 * Collects marker settings into a Google MarkerOptions that ExtendedMap.addMarker hands to the
 * map. Only the Google half of each argument is used.
 */
package maps.wrapper;

/**
 * Describes a marker to add to an ExtendedMap; each setter returns this, as the backends' own
 * MarkerOptions do.
 */
public class MarkerOptions {
    final com.google.android.gms.maps.model.MarkerOptions google = new com.google.android.gms.maps.model.MarkerOptions();

    public MarkerOptions icon(BitmapDescriptor icon) {
        google.icon(icon.google);
        return this;
    }

    public MarkerOptions position(LatLng position) {
        google.position(position.google);
        return this;
    }

    /**
     * The point of the image (fractions of its width and height) placed on the position.
     */
    public MarkerOptions anchor(float u, float v) {
        // For example, 0.5 and 1.0 put the bottom centre of the image on the position.
        google.anchor(u, v);
        return this;
    }
}
