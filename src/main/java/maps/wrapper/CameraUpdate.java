/*
 * Carries one camera move for both backends. ExtendedMap.moveCamera passes on only the Google
 * half.
 */
package maps.wrapper;

/**
 * A camera move for either map backend; either half may be null (see CameraUpdateFactory).
 */
public class CameraUpdate {
    final com.huawei.hms.maps.CameraUpdate huawei;
    final com.google.android.gms.maps.CameraUpdate google;

    public CameraUpdate(com.huawei.hms.maps.CameraUpdate huawei, com.google.android.gms.maps.CameraUpdate google) {
        this.huawei = huawei;
        this.google = google;
    }
}
