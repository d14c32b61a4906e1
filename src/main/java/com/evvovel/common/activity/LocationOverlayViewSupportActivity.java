/*
 * Finds the device location on behalf of a subclass: check the permission, pick a provider, then
 * either hand back a recent cached fix or register a listener on the main looper. If the
 * permission is missing and may be asked for, the flow pauses at the system dialog and resumes in
 * onRequestPermissionsResult, which calls requestLocation again. The listening flag is the shared
 * state. requestLocation sets it before registering, and stopLocationUpdates clears it and
 * unregisters. stopLocationUpdates runs from the listener on one-shot requests and from onDestroy.
 */
package com.evvovel.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.yayandroid.locationmanager.configuration.LocationConfiguration;

import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;

/**
 * An overlay activity that can ask Android's LocationManager for the device location, configured
 * by the subclass's getLocationConfiguration(). getLocation() reports through onLocationChanged,
 * or onLocationFailed with one of the FAIL_ types. A missing permission is asked for only when
 * the configuration asks for it. Without keepTracking one location is reported per call: a fix
 * younger than five minutes at once, otherwise the next one the provider delivers.
 */
public abstract class LocationOverlayViewSupportActivity extends OverlayViewSupportActivity {

    /**
     * The location permission is missing and was not granted (same value as the library's
     * FailType.PERMISSION_DENIED).
     */
    public static final int FAIL_PERMISSION_DENIED = 2;
    /**
     * Neither GPS nor network location is switched on (FailType.NETWORK_NOT_AVAILABLE).
     */
    public static final int FAIL_NO_PROVIDER = 3;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so
     * permission results for other request codes are ignored here.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 4301;
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000, which fits in int arithmetic before
     * widening to long.
     */
    private static final long ACCEPTABLE_LOCATION_AGE = 5 * 60 * 1000;

    private boolean listening = false;
    /**
     * Copied from the configuration on every requestLocation call, even one that returns early
     * because updates are already running, so a later call can switch a running request between
     * one-shot and continuous.
     */
    private boolean keepTracking = false;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stopping before reporting leaves listening false, so a subclass that calls
            // getLocation from inside its callback starts a fresh request instead of being
            // ignored.
            if (!keepTracking) {
                stopLocationUpdates();
            }
            // Qualified with the outer class; an unqualified call here would recurse into this
            // listener method.
            LocationOverlayViewSupportActivity.this.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public abstract LocationConfiguration getLocationConfiguration();

    public abstract void onLocationChanged(Location location);

    public abstract void onLocationFailed(int type);

    /**
     * While a request is still waiting for its location, another call adds nothing: that location
     * answers both.
     */
    public void getLocation() {
        LocationConfiguration configuration = getLocationConfiguration();
        if (hasLocationPermission()) {
            requestLocation(configuration);
        } else if (configuration.permissionConfiguration() != null) {
            // Both permissions are asked for in one dialog, and the answer arrives later in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        } else {
            onLocationFailed(FAIL_PERMISSION_DENIED);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Re-checks the actual permission state instead of reading grantResults. Granting only
            // coarse location still proceeds, and a cancelled dialog with empty results ends in
            // the failure callback.
            if (hasLocationPermission()) {
                requestLocation(getLocationConfiguration());
            } else {
                onLocationFailed(FAIL_PERMISSION_DENIED);
            }
        }
    }

    @Override
    protected void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * GPS is preferred; the network provider is used when GPS is off.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation(LocationConfiguration configuration) {
        keepTracking = configuration.keepTracking();
        // Updates already registered will answer this call through the same callback, so nothing
        // more is registered.
        if (listening) {
            return;
        }
        // A null service leaves provider null, which is reported as FAIL_NO_PROVIDER.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (locationManager != null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
        }
        if (provider == null) {
            onLocationFailed(FAIL_NO_PROVIDER);
            return;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        // Example: a fix taken 4 minutes ago gives 240000 < 300000 and is returned at once, while
        // one taken 6 minutes ago (360000) falls through to live updates. With keepTracking the
        // cached fix is never used.
        if (!keepTracking && last != null && System.currentTimeMillis() - last.getTime() < ACCEPTABLE_LOCATION_AGE) {
            // Nothing is registered on this path, so listening stays false.
            onLocationChanged(last);
            return;
        }
        listening = true;
        // Zero minimum time and distance ask for every fix the provider produces. The main looper
        // makes the listener, and so the subclass callbacks, run on the UI thread.
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
    }

    private void stopLocationUpdates() {
        // After the first call clears the flag, later calls (for example from the listener and
        // then onDestroy) do nothing.
        if (listening) {
            listening = false;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
        }
    }
}
