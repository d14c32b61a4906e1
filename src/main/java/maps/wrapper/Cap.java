/*
 * Pairs the Google and Huawei line-end styles; the constructor takes the Google half first.
 */
package maps.wrapper;

/**
 * A line end style for either map backend.
 */
public class Cap {
    final com.google.android.gms.maps.model.Cap google;
    final com.huawei.hms.maps.model.Cap huawei;

    public Cap(com.google.android.gms.maps.model.Cap google, com.huawei.hms.maps.model.Cap huawei) {
        this.google = google;
        this.huawei = huawei;
    }
}
