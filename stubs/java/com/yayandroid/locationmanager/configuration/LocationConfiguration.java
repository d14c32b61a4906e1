// Stand-in for yayandroid LocationManager (com.yayandroid.locationmanager): how an activity asks for a location; read by com.evvovel.common.activity.LocationOverlayViewSupportActivity.
package com.yayandroid.locationmanager.configuration;

public class LocationConfiguration {

    private final boolean keepTracking;
    private final PermissionConfiguration permissionConfiguration;

    private LocationConfiguration(Builder builder) {
        keepTracking = builder.keepTracking;
        permissionConfiguration = builder.permissionConfiguration;
    }

    /** True: every new location is reported until the activity stops; false: one location per request. */
    public boolean keepTracking() {
        return keepTracking;
    }

    /** Null: a missing location permission fails the request instead of being asked for. */
    public PermissionConfiguration permissionConfiguration() {
        return permissionConfiguration;
    }

    public static class Builder {
        private boolean keepTracking;
        private PermissionConfiguration permissionConfiguration;

        public Builder keepTracking(boolean keepTracking) {
            this.keepTracking = keepTracking;
            return this;
        }

        public Builder askForPermission(PermissionConfiguration permissionConfiguration) {
            this.permissionConfiguration = permissionConfiguration;
            return this;
        }

        /** Locations come from Android's LocationManager here, so the Play services settings are not used. */
        public Builder useGooglePlayServices(GooglePlayServicesConfiguration googlePlayServicesConfiguration) {
            return this;
        }

        /** Android's own providers are always used here. */
        public Builder useDefaultProviders(DefaultProviderConfiguration defaultProviderConfiguration) {
            return this;
        }

        /**
         * Builds even with no provider settings, where the library's build throws
         * IllegalStateException unless Play services or default provider settings were given.
         */
        public LocationConfiguration build() {
            return new LocationConfiguration(this);
        }
    }
}
