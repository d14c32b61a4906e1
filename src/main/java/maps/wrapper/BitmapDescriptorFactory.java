package maps.wrapper;

import android.graphics.Bitmap;

/**
 * Builds wrapper descriptors that hold a Huawei and a Google descriptor together, so one icon
 * works with either map backend.
 */
public class BitmapDescriptorFactory {
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_AZURE = 210.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_BLUE = 240.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_CYAN = 180.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_GREEN = 120.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_MAGENTA = 300.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_ORANGE = 30.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_RED = 0.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_ROSE = 330.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_VIOLET = 270.0f;
    /**
     * The default hue value for the marker icon; hue is a value between 0 and 360, and can be be converted to RGB or
     * HSL values using standard conversions.
     */
    public static final float HUE_YELLOW = 60.0f;

    /**
     * Each backend is tried on its own. When one throws, its half stays null and the other half is
     * still returned.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        com.huawei.hms.maps.model.BitmapDescriptor huawei = null;
        com.google.android.gms.maps.model.BitmapDescriptor google = null;
        try {
            // An exception is swallowed here, so a Google failure never stops the Huawei
            // descriptor from being made.
            google = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resourceId);
        } catch (Exception e) {
        }
        try {
            huawei = com.huawei.hms.maps.model.BitmapDescriptorFactory.fromResource(resourceId);
        } catch (Exception e) {
        }
        // Either argument may be null; the wrapper is always returned, even if both factories
        // failed.
        return new BitmapDescriptor(huawei, google);
    }

    /**
     * The hue should lie between 0 and 360, as with the HUE_ constants above; it is passed
     * unchanged to both factories.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        com.huawei.hms.maps.model.BitmapDescriptor huawei = null;
        com.google.android.gms.maps.model.BitmapDescriptor google = null;
        try {
            google = com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(hue);
        } catch (Exception e) {
        }
        try {
            // Only this Huawei failure is printed; a Google failure in this method is dropped
            // without a trace.
            huawei = com.huawei.hms.maps.model.BitmapDescriptorFactory.defaultMarker(hue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new BitmapDescriptor(huawei, google);
    }

    /**
     * The same bitmap is handed to both factories, so both descriptors are built from one source
     * image.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        com.huawei.hms.maps.model.BitmapDescriptor huawei = null;
        com.google.android.gms.maps.model.BitmapDescriptor google = null;
        try {
            google = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
        }
        try {
            huawei = com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
        }
        return new BitmapDescriptor(huawei, google);
    }

    /**
     * Yields each backend's own default marker, with no hue given.
     */
    public static BitmapDescriptor defaultMarker() {
        com.huawei.hms.maps.model.BitmapDescriptor huawei = null;
        com.google.android.gms.maps.model.BitmapDescriptor google = null;
        try {
            google = com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker();
        } catch (Exception e) {
        }
        try {
            huawei = com.huawei.hms.maps.model.BitmapDescriptorFactory.defaultMarker();
        } catch (Exception e) {
        }
        return new BitmapDescriptor(huawei, google);
    }
}
