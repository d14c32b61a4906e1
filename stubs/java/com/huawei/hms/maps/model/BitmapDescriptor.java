// Stand-in for Huawei Mobile Services (com.huawei.hms), not available on this device: a marker image for a Huawei map, which is never shown here.
package com.huawei.hms.maps.model;

public class BitmapDescriptor {
}
