// Stand-in for Huawei Mobile Services (com.huawei.hms), not available on this device: a camera move for a Huawei map, which is never shown here.
package com.huawei.hms.maps;

public class CameraUpdate {
}
