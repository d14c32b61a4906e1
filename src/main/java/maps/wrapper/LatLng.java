/*
 * Builds both backends' points from one pair of degrees at construction, so either map can take it
 * without conversion.
 */
package maps.wrapper;

/**
 * A point given once for both map backends.
 */
public class LatLng {
    final com.google.android.gms.maps.model.LatLng google;
    final com.huawei.hms.maps.model.LatLng huawei;

    public LatLng(double latitude, double longitude) {
        this.google = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        this.huawei = new com.huawei.hms.maps.model.LatLng(latitude, longitude);
    }
}
