package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void firstLaunchListsTheGroupsVenuesThenHomeOnceOneIsChosen() {
        AppRobot app = AppRobot.start();
        assertEquals(R.id.preHomeFragment, app.destination());
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("Gruppo Bellezza"));
        assertTrue(screen, screen.contains("Via Roma 10"));
        assertTrue(screen, screen.contains("Corso Italia 5"));

        app.click("Corso Italia 5");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        screen = app.texts().toString();
        assertTrue(screen, screen.contains("Cambia salone"));
        assertTrue(screen, screen.contains("Non hai appuntamenti in programma"));
    }
}
