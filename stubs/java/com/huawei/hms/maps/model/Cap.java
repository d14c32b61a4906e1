// Stand-in for Huawei Mobile Services (com.huawei.hms), not available on this device: a line end style for a Huawei map.
package com.huawei.hms.maps.model;

public class Cap {
}
