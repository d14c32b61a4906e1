// Stand-in for Huawei Mobile Services (com.huawei.hms), not available on this device: an area of a Huawei map.
package com.huawei.hms.maps.model;

public class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
