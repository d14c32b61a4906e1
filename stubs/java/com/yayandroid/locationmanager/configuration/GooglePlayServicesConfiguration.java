// Stand-in for yayandroid LocationManager (com.yayandroid.locationmanager): settings for the Play services location provider, which this stand-in does not use.
package com.yayandroid.locationmanager.configuration;

public class GooglePlayServicesConfiguration {

    private GooglePlayServicesConfiguration() {
    }

    public static class Builder {
        public GooglePlayServicesConfiguration build() {
            return new GooglePlayServicesConfiguration();
        }
    }
}
