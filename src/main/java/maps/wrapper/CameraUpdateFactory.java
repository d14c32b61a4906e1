/*
 * Builds camera updates for both map platforms: each method asks the Google Maps camera factory
 * and then the Huawei Maps one for the same change, and wraps both results in one CameraUpdate.
 * The two calls sit in separate try blocks, so if one throws, its slot stays null, its stack trace
 * is usually printed, and the other call still runs. Wrapper arguments are unwrapped to their
 * google and huawei fields first. Nothing is stored between calls.
 */
package maps.wrapper;

import android.graphics.Point;

public class CameraUpdateFactory {

    public static CameraUpdate zoomIn() {
        // Both locals start as null, so a call that throws leaves null in that slot instead of
        // aborting the method.
        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            google = com.google.android.gms.maps.CameraUpdateFactory.zoomIn();
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.zoomIn();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Huawei result is passed first and the Google one second, the reverse of the order
        // they were built in; new methods must keep this argument order.
        return new CameraUpdate(huawei, google);
    }

    public static CameraUpdate zoomOut() {

        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            google = com.google.android.gms.maps.CameraUpdateFactory.zoomOut();
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.zoomOut();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);

    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            // Both pixel offsets go unchanged to each factory, so scrollBy(100f, -50f) sends 100
            // and -50 to Google and Huawei alike.
            google = com.google.android.gms.maps.CameraUpdateFactory.scrollBy(xPixel, yPixel);
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.scrollBy(xPixel, yPixel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);

    }

    /**
     * Takes an absolute zoom level, unlike zoomBy, which passes a relative amount.
     */
    public static CameraUpdate zoomTo(float zoom) {
        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            google = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom);
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.zoomTo(zoom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);

    }

    public static CameraUpdate zoomBy(float amount) {

        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            google = com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount);
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.zoomBy(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);

    }

    public static CameraUpdate zoomBy(float amount, Point focus) {
        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            // The same Point object goes to both libraries without conversion.
            google = com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount, focus);
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.zoomBy(amount, focus);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);
    }

    /**
     * Unlike the other methods, a Google failure here is swallowed without printing a stack trace,
     * while a Huawei failure is still printed.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {

        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            // A null latLng makes this field read throw NullPointerException inside the try, and
            // the Huawei try fails the same way, so the caller gets a CameraUpdate holding two
            // nulls rather than an exception.
            google = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng.google, zoom);
        } catch (Exception e) {

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(latLng.huawei, zoom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);
    }

    /**
     * Uses the cameraPosition's google and huawei fields; a null cameraPosition leaves both slots
     * null, with both stack traces printed.
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            google = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition.google);
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition.huawei);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);
    }

    /**
     * The padding integer is passed unchanged to both factories alongside the platform-specific
     * bounds object.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {

        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            google = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.google, padding);
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.newLatLngBounds(bounds.huawei, padding);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);
    }

    /**
     * Same as newLatLngZoom without a zoom argument, except that both failures here are printed.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {

        com.google.android.gms.maps.CameraUpdate google = null;
        try {
            google = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.google);
        } catch (Exception e) {
            e.printStackTrace();

        }
        com.huawei.hms.maps.CameraUpdate huawei = null;
        try {
            huawei = com.huawei.hms.maps.CameraUpdateFactory.newLatLng(latLng.huawei);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new CameraUpdate(huawei, google);
    }
}
