/*
 * Cap built from new Google and Huawei butt caps.
 */
package maps.wrapper;

public class ButtCap extends Cap {
    public ButtCap() {
        super(new com.google.android.gms.maps.model.ButtCap(), new com.huawei.hms.maps.model.ButtCap());
    }
}
