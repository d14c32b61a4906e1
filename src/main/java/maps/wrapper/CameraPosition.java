/*
 * Builds both the Google and the Huawei camera position from one LatLng and zoom, at construction
 * time.
 */
package maps.wrapper;

/**
 * Where the camera looks, given once for both map backends: a target at a zoom level, with no
 * tilt and north up.
 */
public class CameraPosition {
    final com.google.android.gms.maps.model.CameraPosition google;
    final com.huawei.hms.maps.model.CameraPosition huawei;

    public CameraPosition(LatLng target, float zoom) {
        // The arguments are target, zoom, tilt and bearing; the zeros give a straight-down,
        // north-up view.
        this.google = new com.google.android.gms.maps.model.CameraPosition(target.google, zoom, 0, 0);
        this.huawei = new com.huawei.hms.maps.model.CameraPosition(target.huawei, zoom, 0, 0);
    }
}
