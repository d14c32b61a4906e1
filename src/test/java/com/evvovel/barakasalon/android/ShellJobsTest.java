/*
 * Tests the app shell under Robolectric: the first-launch loading screen and its retry, choosing
 * and changing a venue, home's cards, the gallery, opening hours, info actions that start intents,
 * news, and reopening on a booking stored by a push. Most tests start with home, which picks a
 * venue on the chooser and waits for home. Others sign a customer in and make bookings on the
 * server so home and the account show them, using shiftClock to turn bookings into past visits.
 * Checks use AppRobot's text snapshot, view lookups and the activity's next started intent.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evvovel.appandroid.WelcomeActivity;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.auth.kb.UserSingleton;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The app shell (loading, venue choice, home, gallery, hours, directions, call, news, push). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h640dp-xhdpi")
public class ShellJobsTest {

    /** Starts the app and chooses the venue at this address on PreHome. */
    private static AppRobot home(String address) {
        // A fresh start lands on the venue chooser, where the address row is tapped.
        final AppRobot app = AppRobot.start();
        app.click(address);
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        return app;
    }

    private static void tap(AppRobot app, int id) {
        // Settling after the click lets navigation and screen updates finish before the caller
        // reads the screen.
        app.view(id).performClick();
        app.settle();
    }

    private static Intent startedIntent(AppRobot app) {
        // Robolectric's getNextStartedActivity consumes the intent it returns, so each call yields
        // the next one started, or null.
        return shadowOf(app.activity).getNextStartedActivity();
    }

    @Test
    public void retriesLoadingTheVenueGroupAfterAServerError() throws Exception {
        // Makes the venue group request fail so the first load shows the retry controls.
        AppRobot.server().failNext("/api/v3/venue_groups/1");
        // The activity is built directly rather than through AppRobot.start, so the content
        // providers the app expects at startup are set up by hand first.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.evvovel.barakasalon.android.FacebookInitProvider");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.evvovel.barakasalon.android.lifecycle-process");
        final WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        until(() -> activity.findViewById(R.id.fragment_loading_retry).getVisibility() == View.VISIBLE);
        NavController nav = Navigation.findNavController(activity, R.id.my_nav_host_fragment);
        assertEquals(R.id.loadingFragment, nav.getCurrentDestination().getId());

        // the user taps "Riprova" once the round's other answers are in (a later round counts them too)
        for (int i = 0; i < 10; i++) {
            // Ten rounds of 50 ms, idling the main looper each time, give the other loads about
            // half a second to arrive.
            Thread.sleep(50);
            AppRobot.idle();
        }
        // Tapping the button repeats the load, which now succeeds and leads to the chooser.
        activity.findViewById(R.id.fragment_loading_button).performClick();
        until(() -> nav.getCurrentDestination().getId() == R.id.preHomeFragment);
        // After the retry, both venues are in the cache.
        assertEquals(2, new DataCache().getVenues(activity).getVenuesCallResult().getVenues().size());
    }

    @Test
    public void choosesAVenueOnFirstLaunch() {
        AppRobot app = AppRobot.start();
        assertEquals(R.id.preHomeFragment, app.destination());
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("Gruppo Bellezza") && screen.contains("Scegli il tuo salone"));
        assertTrue(screen, screen.contains("Via Roma 10") && screen.contains("Corso Italia 5"));
        app.click("Via Roma 10");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        // Choosing the first address stores venue id 1 in DataCache.
        assertEquals(Integer.valueOf(1), new DataCache().getVenue(app.activity).getId());
        assertTrue(app.texts().toString(), app.texts().contains("Cambia salone"));
    }

    @Test
    public void sortsTheVenuesByTheDistanceFromTheDevicesLocation() {
        AppRobot app = AppRobot.start();
        List<String> screen = app.texts();
        // Without a location the first address is listed above the second.
        assertTrue(screen.toString(), screen.indexOf(venueRow(screen, "Via Roma 10")) < screen.indexOf(venueRow(screen, "Corso Italia 5")));
        app.click("Attiva la posizione");
        // The permission request the chooser made on that tap.
        PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // the user allows location; the device is in Monza
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Calls the activity's callback directly, as the system would after the user allows.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5845);
        here.setLongitude(9.2744);
        here.setTime(System.currentTimeMillis());
        // Delivers the fix to the enabled GPS provider, after which the list is re-sorted.
        shadowOf(lm).simulateLocation(here);
        app.settle();

        screen = app.texts();
        assertFalse(screen.toString(), screen.contains("Attiva la posizione"));
        // The order flips once distances are known, and a distance label is shown.
        assertTrue(screen.toString(), screen.indexOf(venueRow(screen, "Corso Italia 5")) < screen.indexOf(venueRow(screen, "Via Roma 10")));
        assertTrue(screen.toString(), screen.contains("0,1 km"));
    }

    @Test
    public void changesTheSelectedVenueFromHome() {
        AppRobot app = home("Via Roma 10");
        app.click("Cambia salone");
        // The change-venue screen has its own destination, separate from the first-launch chooser.
        app.waitUntil(() -> app.destination() == R.id.selezionaSaloneFragment);
        app.settle();
        app.click("Corso Italia 5");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        assertEquals(Integer.valueOf(2), new DataCache().getVenue(app.activity).getId());
    }

    @Test
    public void browsesThePhotoGalleryFullScreen() {
        AppRobot app = home("Via Roma 10");
        app.click("Galleria");
        app.waitUntil(() -> app.destination() == R.id.galleryFragment);
        app.settle();
        RecyclerView list = (RecyclerView) app.view(R.id.list);
        // Three photos once padding rows are filtered out.
        assertEquals(3, photos(list).size());
        // Opening the second photo shows the counter "2 / 3".
        photos(list).get(1).performClick();
        app.waitUntil(() -> app.destination() == R.id.galleryDetailFragment);
        app.waitForText("2 / 3");
        // Next moves to 3; back twice then returns to 1.
        tap(app, R.id.gallery_next);
        app.waitForText("3 / 3");
        tap(app, R.id.gallery_back);
        tap(app, R.id.gallery_back);
        app.waitForText("1 / 3");
        tap(app, R.id.fragmet_gallery_close);
        app.waitUntil(() -> app.destination() == R.id.galleryFragment);
    }

    @Test
    public void listsTheOpeningHoursMondayFirst() {
        AppRobot app = home("Via Roma 10");
        // The fifth tab bar item leads to the info rows.
        tap(app, R.id.component_tab_bar_r5);
        app.click("Orari");
        app.waitUntil(() -> app.destination() == R.id.orariFragment);
        app.waitForText("Lunedì");
        List<String> screen = app.texts();
        int monday = screen.indexOf("Lunedì");
        // Each day takes two entries, name and hours, so Saturday, five days after Monday, starts
        // at monday + 10.
        assertEquals(Arrays.asList("Lunedì", "Chiuso", "Martedì", "09:00 - 13:00, 14:00 - 19:00", "Mercoledì"), screen.subList(monday, monday + 5));
        assertEquals(Arrays.asList("Sabato", "09:00 - 18:00", "Domenica", "Chiuso"), screen.subList(monday + 10, monday + 14));
    }

    @Test
    public void opensDirectionsToTheVenue() {
        AppRobot app = home("Via Roma 10");
        tap(app, R.id.component_tab_bar_r5);
        app.click("Indicazioni");
        Intent intent = startedIntent(app);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Host and path are compared together, and the destination is read decoded from the query.
        assertEquals("www.google.com/maps/dir/", intent.getData().getHost() + intent.getData().getPath());
        assertEquals("45.4654,9.1866", intent.getData().getQueryParameter("destination"));
    }

    @Test
    public void dialsTheAppsConfiguredNumber() {
        AppRobot app = home("Corso Italia 5");
        tap(app, R.id.component_tab_bar_r5);
        app.click("Chiama");
        Intent intent = startedIntent(app);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // For a tel: URI the scheme-specific part is the number itself.
        assertEquals("+390212345678", intent.getData().getSchemeSpecificPart());
    }

    @Test
    public void hidesTheCallRowWhenTheNumberIsBlank() throws Exception {
        final AppRobot app = home("Via Roma 10");
        // a build whose phone_number setting is blank
        Resources res = app.activity.getResources();
        // Swaps the activity's cached mResources through reflection so getString(phone_number)
        // returns a single space while every other id is delegated.
        Field field = AppCompatActivity.class.getDeclaredField("mResources");
        field.setAccessible(true);
        field.set(app.activity, new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.phone_number ? " " : super.getString(id);
            }
        });
        // The tab is opened after the swap, so its rows are built from the replaced value.
        tap(app, R.id.component_tab_bar_r5);
        app.waitForText("Indicazioni");
        // A whitespace-only number hides the call row while the other rows stay.
        assertFalse(app.texts().toString(), app.texts().contains("Chiama"));
    }

    @Test
    public void readsTheVenuesNews() {
        AppRobot app = home("Via Roma 10");
        tap(app, R.id.component_tab_bar_r5);
        app.click("News");
        app.waitUntil(() -> app.destination() == R.id.newsFragment);
        app.waitForText("Da dicembre siamo aperti anche il sabato pomeriggio!");
        assertTrue(app.texts().toString(), app.texts().contains("Nuova linea di trattamenti per capelli ricci."));
    }

    @Test
    public void showsTheNextBookingOnHome() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        // Keeps the first booking's time, which the card must show.
        ZonedDateTime at = book(app, 101, 11);
        // a later booking made afterwards: the card keeps the nearest one
        book(app, 101, 11);
        tap(app, R.id.component_tab_bar_r1);
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        // HOUR renders 24-hour time, matching the card's start time.
        app.waitForText(at.format(HOUR));
        assertFalse(app.texts().toString(), app.texts().contains("Non hai appuntamenti in programma"));
        assertEquals(at.format(HOUR), ((TextView) app.view(R.id.text_time_start)).getText().toString());
    }

    @Test
    public void showsTheLastVisitWithItsStarsAndRebooksIt() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        ZonedDateTime at = book(app, 104, 13);
        // the server's clock moves on just past that day, so the visit is over
        AppRobot.server().shiftClock(Duration.between(ZonedDateTime.now(ROME), at.toLocalDate().plusDays(1).atStartOfDay(ROME)).toMinutes() + 1);
        JsonObject rating = new JsonObject();
        // The first entry's first appointment is the visit being rated.
        rating.addProperty("appointment_id", appointments(app).get(0).getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject().get("id").getAsInt());
        rating.addProperty("rating", 4);
        AppRobot.call("POST", "/api/v2/account/appointment_ratings.json", token(app), AppRobot.wrap("appointment_rating", rating));

        tap(app, R.id.component_tab_bar_r1);
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.waitForText("Prenota di nuovo");
        assertTrue(app.texts().toString(), app.texts().contains("Manicure con Sara"));
        // A rating of 4 shows four full stars out of five.
        assertEquals(4, fullStars(app.view(R.id.row_home_appointment_review_rating)));

        app.click("Prenota di nuovo");
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
        // the booking page opens with the manicure already chosen
        List<String> screen = app.texts();
        // indexOfSubList needs the four texts adjacent and in this order.
        assertTrue(screen.toString(), Collections.indexOfSubList(screen, Arrays.asList("1", "Trattamento", "30min", "da 18,00\u00a0€")) >= 0);
    }

    @Test
    public void opensTheAccountOnTheBookingOfAPush() throws Exception {
        // a customer with four bookings signs in on the app
        String email = SignIn.registerOnServer("Anna", "Rossi", null);
        // The Token header for that e-mail's account, used for the bookings.
        String auth = SignIn.authorization(email);
        List<ZonedDateTime> times = new ArrayList<>();
        // Each booking takes the first free half hour from tomorrow, so times keeps them in
        // booking order.
        for (int i = 0; i < 4; i++) times.add(book(auth, 101, 11));
        // the stand-in lists them latest first: the third booking is second
        String token = AppRobot.call("GET", "/api/v3/account/appointments.json", auth, null).getAsJsonArray().get(1).getAsJsonObject().get("booking_token").getAsString();
        AppRobot app = home("Via Roma 10");
        // a user signed in by an earlier test of this class is signed out first
        if (UserSingleton.getInstance(app.activity).isLoggedIn()) UserSingleton.getInstance(app.activity).logout(app.activity);
        app.click("Profilo");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
        SignIn.logInHere(app, email, SignIn.PASSWORD);
        app.waitForText("Taglio donna con Giulia Rossi");
        tap(app, R.id.component_tab_bar_r1);
        app.waitUntil(() -> app.destination() == R.id.homeFragment);

        // the push handler stores the booking's token, then the user comes back to the app
        PreferenceManager.getDefaultSharedPreferences(app.activity).edit().putString("bookingToken", token).commit();
        // Pausing then resuming makes the app read the stored token and open the account on that
        // booking.
        app.controller.pause().resume();
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        app.settle();
        RecyclerView list = (RecyclerView) app.view(R.id.list);
        // The account list has scrolled down to the booking instead of staying at its top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        List<String> screen = app.texts();
        assertTrue(screen.toString(), screen.contains(times.get(2).format(HOUR)));
        // the latest booking, above it, is scrolled away: its end (a 45-minute cut) doesn't show
        assertFalse(screen.toString(), screen.contains(times.get(3).plusMinutes(45).format(HOUR)));
    }

    // ---- helpers

    /** The row text that holds this address. */
    private static String venueRow(List<String> screen, String address) {
        // Returns the first text containing the address, and fails with the whole screen when none
        // does.
        for (String s : screen) if (s.contains(address)) return s;
        throw new AssertionError(address + " not in " + screen);
    }

    /** The photo rows of the gallery grid (padding rows left out). */
    private static List<View> photos(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Padding rows have no image_view.
            if (list.getChildAt(i).findViewById(R.id.image_view) != null) out.add(list.getChildAt(i));
        }
        return out;
    }

    /** How many of the five stars under this view are full. */
    private static int fullStars(View stars) {
        int full = 0;
        for (int id : new int[]{R.id.one, R.id.two, R.id.three, R.id.four, R.id.five}) {
            ImageView star = stars.findViewById(id);
            // The shadow records which resource each drawable was created from, so full stars are
            // counted by resource id.
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.star_green_full) full++;
        }
        return full;
    }

    /**
     * Bookings and clock shifts are computed in this zone, so "tomorrow" matches the server's day.
     */
    private static final ZoneId ROME = ZoneId.of("Europe/Rome");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

    private static String token(AppRobot app) {
        return UserSingleton.getInstance(app.activity).getAuthToken();
    }

    /** Books this treatment with this staff member at Bellezza Centro, in the first free half hour from tomorrow on. */
    private static ZonedDateTime book(AppRobot app, int venueTreatmentId, int staffId) throws Exception {
        return book(token(app), venueTreatmentId, staffId);
    }

    private static ZonedDateTime book(String auth, int venueTreatmentId, int staffId) throws Exception {
        // Every booking searches from tomorrow in Rome's zone, with no value for the fifth
        // argument.
        return AppRobot.book(auth, 1, LocalDate.now(ROME).plusDays(1), staffId, null, venueTreatmentId);
    }

    private static JsonArray appointments(AppRobot app) throws Exception {
        return AppRobot.call("GET", "/api/v3/account/appointments.json", token(app), null).getAsJsonArray();
    }



    private static void until(Callable<Boolean> condition) {
        try {
            // Polls up to 200 times, 50 ms apart, about 10 s, then asserts once more. Checked
            // exceptions are wrapped, but an AssertionError is not an Exception, so it is not
            // caught and fails the test directly.
            for (int i = 0; i < 200 && !condition.call(); i++) {
                AppRobot.idle();
                Thread.sleep(50);
            }
            assertTrue(condition.call());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
