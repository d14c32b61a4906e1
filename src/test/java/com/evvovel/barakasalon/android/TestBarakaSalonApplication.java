/*
 * Test Application that makes sure AppRobot's server exists before the app starts, and closes
 * AppRobot's resources when Robolectric ends.
 */
package com.evvovel.barakasalon.android;

/** The app's own Application, pointed at the backend stand-in that this test run started. */
public class TestBarakaSalonApplication extends BarakaSalonApplication {

    @Override
    public void onCreate() {
        // Before super.onCreate(), so the app's own start-up already finds it.
        AppRobot.server();
        super.onCreate();
    }

    /** Robolectric ends each test here. */
    @Override
    public void onTerminate() {
        AppRobot.closeAll();
        super.onTerminate();
    }
}
