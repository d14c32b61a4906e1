// Stand-in for yayandroid LocationManager (com.yayandroid.locationmanager): settings for Android's own location providers.
package com.yayandroid.locationmanager.configuration;

public class DefaultProviderConfiguration {

    private DefaultProviderConfiguration() {
    }

    public static class Builder {
        /** The text of a dialog asking to switch GPS on; the stand-in never shows that dialog. */
        public Builder gpsMessage(String message) {
            return this;
        }

        public DefaultProviderConfiguration build() {
            return new DefaultProviderConfiguration();
        }
    }
}
