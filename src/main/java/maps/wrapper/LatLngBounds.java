/*
 * Builds both backends' bounds from the corner halves of two LatLng values.
 */
package maps.wrapper;

/**
 * An area given once for both map backends, by its south-west and north-east corners.
 */
public class LatLngBounds {
    final com.google.android.gms.maps.model.LatLngBounds google;
    final com.huawei.hms.maps.model.LatLngBounds huawei;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // The Google constructor throws if the southwest corner lies north of the northeast one.
        this.google = new com.google.android.gms.maps.model.LatLngBounds(southwest.google, northeast.google);
        this.huawei = new com.huawei.hms.maps.model.LatLngBounds(southwest.huawei, northeast.huawei);
    }
}
