/*
 * Pairs the Huawei and Google descriptors of one marker image, so map code can pick the half that
 * matches its backend.
 */
package maps.wrapper;

/**
 * A marker image for either map backend: the Huawei and the Google descriptor of the same image.
 * Either half may be null when its factory failed.
 */
public class BitmapDescriptor {
    /**
     * Package-private; read by the wrapper classes, such as MarkerOptions.
     */
    final com.huawei.hms.maps.model.BitmapDescriptor huawei;
    final com.google.android.gms.maps.model.BitmapDescriptor google;

    public BitmapDescriptor(com.huawei.hms.maps.model.BitmapDescriptor huawei, com.google.android.gms.maps.model.BitmapDescriptor google) {
        this.huawei = huawei;
        this.google = google;
    }
}
