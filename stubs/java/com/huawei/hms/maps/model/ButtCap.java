// Stand-in for Huawei Mobile Services (com.huawei.hms), not available on this device: the square line end for a Huawei map.
package com.huawei.hms.maps.model;

public class ButtCap extends Cap {
}
