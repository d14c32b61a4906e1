// Stand-in for Huawei Mobile Services (com.huawei.hms), not available on this device: a point on a Huawei map.
package com.huawei.hms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
