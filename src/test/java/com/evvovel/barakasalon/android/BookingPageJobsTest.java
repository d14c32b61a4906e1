/*
 * Drives the app's booking page end to end under Robolectric. Each test starts a fresh AppRobot,
 * reaches the page through openBookingPage, then asserts on screen text, started intents or the
 * server's JSON. Screens are read by walking the view tree: texts gathers visible text in order,
 * withText finds one label, and readAll scrolls a list, and every list nested in its rows, one
 * position at a time so rows off screen are read too. Data the app can't create itself, such as
 * reviews, is made first through AppRobot.call by a separately registered customer.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evvovel.auth.kb.UserSingleton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The venue's booking page, reached from Home's "Prenota" card or the "Prenota" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h1200dp-xhdpi")
public class BookingPageJobsTest {

    @Test
    public void opensTheBookingPageOfTheSelectedVenue() {
        AppRobot app = openBookingPage(signedOut());
        // readAll scrolls the whole list, so rows below the first screenful count too; app.texts
        // would see only what is laid out now.
        String page = readAll(list(app)).toString();
        assertTrue(page, page.contains("Bellezza Centro") && page.contains("Vedi mappa"));
        assertTrue(page, page.contains("Taglio donna 45 min, da 35,00\u00a0€") && page.contains("Pulizia viso 1 h, da 50,00\u00a0€"));
    }

    @Test
    public void browsesThePriceListByCategoryAndReadsATreatmentsDetails() {
        AppRobot app = openBookingPage(signedOut());
        LinearLayoutManager rows = (LinearLayoutManager) list(app).getLayoutManager();
        // The list starts at its top row, so after tapping the category the first visible position
        // must have moved past 0.
        assertEquals(0, rows.findFirstVisibleItemPosition());
        app.click("Viso");
        app.settle();
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        assertTrue(app.texts().toString(), app.texts().contains("Pulizia viso 1 h"));

        app.click("Dettagli");
        app.settle();
        // The details open as a dialog, outside the activity's decor view, so its text is read
        // from the latest dialog's own window; an ArrayList is passed so texts still walks into
        // any RecyclerView there, which it skips only for a Set.
        String sheet = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString();
        assertTrue(sheet, sheet.contains("Shampoo, taglio e piega") && sheet.contains("Taglio donna e piega insieme -15%") && sheet.contains("- 15%"));
    }

    @Test
    public void showsTheVenuesHoursStaffLanguagesAndPayments() {
        AppRobot app = openBookingPage(signedOut());
        app.click("Informazioni sul salone");
        app.waitUntil(() -> app.destination() == R.id.bookingVenueInfoPageFragment);
        app.settle();
        String page = readAll(list(app)).toString();
        // today's day is marked, whichever day the test runs on
        String today = LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ITALIAN);
        // Capitalises the first letter to match the row, for example "lunedì" becomes "Lunedì
        // (oggi)".
        assertTrue(page, page.contains(today.substring(0, 1).toUpperCase() + today.substring(1) + " (oggi)"));
        // Dropping the marker lets the fixed week sequences below match whichever day carries it.
        String hours = page.replace(" (oggi)", "");
        assertTrue(page, hours.contains("Lunedì, Chiuso, Martedì, 09:00 - 13:00, 14:00 - 19:00, Mercoledì"));
        assertTrue(page, hours.contains("Sabato, 09:00 - 18:00, Domenica"));
        assertTrue(page, page.contains("Giulia") && page.contains("Marco") && page.contains("Sara") && page.contains("Hair stylist"));
        assertTrue(page, page.contains("Italiano") && page.contains("Inglese"));
        assertTrue(page, page.contains("Contanti") && page.contains("Carte"));
    }

    @Test
    public void readsTheReviewsPageByPageWithTheirRatings() throws Exception {
        // nanoTime keeps this run's reviews apart from earlier ones on the same server, and the
        // trailing dash keeps "…-31." from containing "…-1.", so the check for review 1 below is
        // not fooled by 11, 21 or 31.
        String tag = "R" + System.nanoTime() + "-";
        addReviews(tag, 31);
        AppRobot app = openBookingPage(signedOut());
        app.view(R.id.review_summary_inline_view).performClick();
        app.waitUntil(() -> app.destination() == R.id.bookingVenueReviewsFragment);
        app.settle();
        RecyclerView list = list(app);
        // Five rows that aren't reviews plus one page of 30 reviews; with 31 reviews made, the
        // oldest is not loaded yet.
        assertEquals(5 + 30, list.getAdapter().getItemCount());
        String first = app.texts().toString();
        // Reviews come newest first; review 31 was written at k = 30, so its rating is 5 - 30 % 5
        // = 5.
        assertTrue(first, first.contains(tag + "31.") && first.contains("Anna C., 5, Piega"));
        assertFalse(first, first.contains(tag + "1."));

        // Scrolling to the end loads the next page, so review 1 now appears.
        String all = readAll(list).toString();
        assertTrue(all, all.contains(tag + "1."));
        // The total can exceed 31 because reviews left on the server by earlier runs count too;
        // the summary must show that same total.
        int total = list.getAdapter().getItemCount() - 5;
        assertTrue(all, total >= 31 && all.contains(total + " recensioni"));
        // Ratings cycle 5, 4, 3, 2, 1 over 31 reviews, so both ends of the scale appear.
        assertTrue(all, all.contains("5/5") && all.contains("1/5"));
    }

    @Test
    public void showsTheVenuesPhotosFullScreen() {
        AppRobot app = openBookingPage(signedOut());
        app.press("Galleria");
        app.waitUntil(() -> app.destination() == R.id.bookingGalleryFragment);
        assertTrue(app.texts().toString(), app.texts().contains("1 di 3"));
        ((ViewPager) app.view(R.id.fragmet_gallery_pager)).setCurrentItem(2);
        // Lets the page change settle before the counter text is read again.
        AppRobot.idle();
        assertTrue(app.texts().toString(), app.texts().contains("3 di 3"));
    }

    @Test
    public void opensDirectionsToTheVenue() {
        AppRobot app = openBookingPage(signedOut());
        // The link is a ClickableSpan inside the longer address subtitle, so withText's substring
        // case finds that TextView; the next line calls the first span's onClick directly, as a
        // tap on it would.
        TextView subtitle = withText(app.activity.getWindow().getDecorView(), "Vedi mappa");
        ((Spanned) subtitle.getText()).getSpans(0, subtitle.length(), ClickableSpan.class)[0].onClick(subtitle);
        Intent maps = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The destination's comma is percent-encoded as %2C in the data string.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=45.4654%2C9.1866", maps.getDataString());
    }

    @Test
    public void sharesTheVenue() {
        AppRobot app = openBookingPage(signedOut());
        app.press("Condividi");
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the test server's host and the venue's path, so it follows
        // whatever host the server runs on.
        assertEquals("Parrucchiere ed estetica a Milano " + AppRobot.server().getHost() + "/bellezza-centro", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addsAndRemovesTheVenueAsFavourite() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        // The token belongs to the user the app signed in, so the server queries below see that
        // account's favourites.
        String token = UserSingleton.getInstance(app.activity).getAuthToken();
        tab(app, "Prenota");
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
        // Two icons stand for the state: the empty one is visible while the venue isn't a
        // favourite.
        assertEquals(View.VISIBLE, app.view(R.id.favorite_empty_1).getVisibility());

        app.view(R.id.favorite_1).performClick();
        app.settle();
        // Checking the server's list proves the tap reached the API, not just the icon.
        assertEquals(1, AppRobot.call("GET", "/api/v3/account/favorite_venues.json", token, null).getAsJsonArray().size());
        assertEquals(View.VISIBLE, app.view(R.id.favorite_fill_1).getVisibility());

        app.view(R.id.favorite_1).performClick();
        app.settle();
        assertEquals(0, AppRobot.call("GET", "/api/v3/account/favorite_venues.json", token, null).getAsJsonArray().size());
        assertEquals(View.VISIBLE, app.view(R.id.favorite_empty_1).getVisibility());
    }

    @Test
    public void favouriteWhileSignedOutAsksToSignIn() {
        AppRobot app = openBookingPage(signedOut());
        app.view(R.id.favorite_1).performClick();
        app.settle();
        // Signed out, the favourite tap navigates to sign-in instead of calling the server.
        assertEquals(R.id.loginSignupFragment, app.destination());
        assertTrue(app.texts().toString(), app.texts().contains("Registrati o accedi"));
    }

    @Test
    public void searchesATreatmentAndAddsIt() {
        AppRobot app = openSearch();
        // Lowercase "tag" matches "Taglio…", so the search ignores case; "Piega" has no such
        // match.
        app.type(R.id.editText, "tag");
        String found = app.texts().toString();
        assertTrue(found, found.contains("Taglio donna") && found.contains("Taglio uomo"));
        assertFalse(found, found.contains("Piega"));
        app.click("Taglio uomo");
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
        String screen = app.texts().toString();
        // Back on the booking page, one treatment is chosen with its duration and starting price.
        assertTrue(screen, screen.contains("1, Trattamento, 30min, da 22,00\u00a0€"));
    }

    @Test
    public void searchWithNoMatchListsNothing() {
        AppRobot app = openSearch();
        app.type(R.id.editText, "taglio xyz");
        // The exact list holds only the query, the cancel button and the section header, so no
        // result rows are shown.
        assertEquals("[taglio xyz, Annulla, TRATTAMENTI]", app.texts().toString());
    }

    // ---- helpers

    /** Starts the app with nobody signed in (the sign-in of an earlier test lives on in memory). */
    private static AppRobot signedOut() {
        AppRobot app = AppRobot.start();
        // Logging out is needed because UserSingleton's state survives between tests in the same
        // process.
        UserSingleton.getInstance(app.activity).logout(app.activity);
        return app;
    }

    /** From the venue list or Home: chooses Bellezza Centro and taps Home's "Prenota". */
    private static AppRobot openBookingPage(AppRobot app) {
        // On first launch the app shows the venue chooser; when a venue was already chosen it goes
        // straight to home, and the choice is skipped.
        if (app.destination() == R.id.preHomeFragment) {
            app.click("Via Roma 10");
            app.waitUntil(() -> app.destination() == R.id.homeFragment);
        }
        // tab taps the first matching label, which on home is the card rather than the tab bar
        // item.
        tab(app, "Prenota");
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
        return app;
    }

    private static AppRobot openSearch() {
        AppRobot app = openBookingPage(signedOut());
        // The search opens from a row on the booking page, and the test waits for its own
        // destination before typing.
        app.click("Cerca un trattamento");
        app.waitUntil(() -> app.destination() == R.id.bookingSearchFragment);
        return app;
    }

    /** Taps the first view labelled exactly so (Home's card before the tab bar's item). */
    private static void tab(AppRobot app, String label) {
        app.waitForText(label);
        // Labels often sit in a TextView inside a clickable container, so the loop climbs parents
        // until one handles clicks.
        View v = withText(app.activity.getWindow().getDecorView(), label);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.settle();
    }

    /** The current screen's own list. */
    private static RecyclerView list(AppRobot app) {
        // The lookup is scoped to the current fragment's view, so a list with the same id
        // elsewhere is not picked.
        return app.currentFragment().getView().findViewById(R.id.list);
    }

    /** What a list shows as a user scrolls it to the end, swiping through the rows' own lists too. */
    private static Set<String> readAll(RecyclerView list) {
        // LinkedHashSet keeps first-seen order and drops the repeats seen while a row stays
        // visible across several scroll positions.
        Set<String> seen = new LinkedHashSet<>();
        // The item count is read again on every pass, so rows appended by paging during the scroll
        // are covered too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling one position at a time and idling lets the adapter bind rows, and paging
            // load, before the children are read.
            list.scrollToPosition(i);
            AppRobot.idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                texts(row, seen);
                List<RecyclerView> inner = new ArrayList<>();
                // Nested lists go through readAll as well, so their off-screen items are read, not
                // just the ones bound now.
                lists(row, inner);
                for (RecyclerView r : inner) seen.addAll(readAll(r));
            }
        }
        return seen;
    }

    private static void lists(View v, List<RecyclerView> out) {
        // The walk stops at the first RecyclerView without descending, since readAll handles its
        // children by scrolling.
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        else for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    private static <C extends Collection<String>> C texts(View v, C out) {
        // Hidden subtrees add nothing. For a Set, RecyclerViews are skipped because readAll reads
        // them by scrolling; for a List they are walked, so a plain snapshot includes their
        // visible rows.
        if (v.getVisibility() != View.VISIBLE || v instanceof RecyclerView && out instanceof Set) return out;
        // Empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The first view showing this text (exactly, or within a longer text for "Vedi mappa"). */
    private static TextView withText(View v, String text) {
        // Views that are not VISIBLE are skipped with their children, so a hidden label with the
        // same text never wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Depth-first, so the first match in child order is returned.
        if (v instanceof TextView && (((TextView) v).getText().toString().equals(text) || text.equals("Vedi mappa") && ((TextView) v).getText().toString().contains(text))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Another customer, through the stand-in's API, books count visits (Piega) at Bellezza Centro
     * on the next open day, lets the server's clock pass them, rates them 5, 4, 3, 2, 1, 5, ... and
     * reviews each with the text tag + its number.
     */
    private static void addReviews(String tag, int count) throws Exception {
        JsonObject user = new JsonObject();
        // nanoTime makes every registration's e-mail unique across runs.
        user.addProperty("email", "reviewer" + System.nanoTime() + "@example.com");
        user.addProperty("first_name", "Anna");
        user.addProperty("last_name", "Conti");
        user.addProperty("password", SignIn.PASSWORD);
        // The header is built as Token token="…" around the auth_token the registration returns.
        String token = "Token token=\"" + AppRobot.call("POST", "/api/v3/registrations.json", null, AppRobot.wrap("user", user)).getAsJsonObject().get("auth_token").getAsString() + "\"";
        ZoneId rome = ZoneId.of("Europe/Rome");
        ZonedDateTime last = null;
        for (int made = 0; made < count; made++) {
            // Every booking searches from tomorrow in Rome's zone; the staff argument alternates
            // through made % 2, so 0 gives 11 and 1 gives 12. last keeps the final booking's time.
            last = AppRobot.book(token, 1, LocalDate.now(rome).plusDays(1), 11 + made % 2, null, 102);
        }
        // Moves the server clock from now to 31 minutes past the last booking so every visit is in
        // the past and can be rated; for example, a last booking 26 hours ahead shifts it 1560 +
        // 31 = 1591 minutes.
        AppRobot.server().shiftClock(Duration.between(ZonedDateTime.now(rome), last).toMinutes() + 31);
        int k = 0;
        for (JsonElement b : AppRobot.call("GET", "/api/v3/account/appointments.json", token, null).getAsJsonArray()) {
            // Each entry's first appointment carries the id used for the rating and the token used
            // for the review.
            JsonObject ap = b.getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject();
            JsonObject rating = new JsonObject();
            rating.addProperty("appointment_id", ap.get("id").getAsInt());
            // k runs 0, 1, 2, 3, 4, 5 … giving ratings 5, 4, 3, 2, 1, 5 ….
            rating.addProperty("rating", 5 - k % 5);
            AppRobot.call("POST", "/api/v2/account/appointment_ratings.json", token, AppRobot.wrap("appointment_rating", rating));
            JsonObject review = new JsonObject();
            review.addProperty("booking_token", ap.get("booking_token").getAsString());
            // k is read for the rating before this increment, so reviews are numbered from 1.
            review.addProperty("body", tag + (++k) + ".");
            AppRobot.call("POST", "/api/v2/account/new_reviews.json", token, AppRobot.wrap("review", review));
        }
    }


}
