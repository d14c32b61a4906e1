/*
 * Forwards settings to the Google map's own UiSettings; instances come only from
 * ExtendedMap.getUiSettings.
 */
package maps.wrapper;

/**
 * The user interface settings of an ExtendedMap.
 */
public class UiSettings {
    private final com.google.android.gms.maps.UiSettings google;

    UiSettings(com.google.android.gms.maps.UiSettings google) {
        this.google = google;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        google.setMapToolbarEnabled(enabled);
    }
}
