// Stand-in for yayandroid LocationManager (com.yayandroid.locationmanager): asks the user for the location permission when it is missing.
package com.yayandroid.locationmanager.configuration;

public class PermissionConfiguration {

    private PermissionConfiguration() {
    }

    public static class Builder {
        public PermissionConfiguration build() {
            return new PermissionConfiguration();
        }
    }
}
