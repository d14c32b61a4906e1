/*
 * Drives the app under Robolectric for end-to-end tests. start() brings up one shared
 * BackendServer on a free port, publishes its address as "baraka.host", installs two content
 * providers, builds WelcomeActivity and brings the process lifecycle to STARTED. Later calls find
 * views by text, id or exact word in the activity window and in open dialog windows, and click
 * them. Between steps, idle, settle or pass run the paused main looper, since answers arriving on
 * HTTP threads show only after looper runs. call and book talk to the same server directly to
 * prepare and read back state, and closeAll tears down every activity recorded since the previous
 * closeAll.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import com.evvovel.appandroid.WelcomeActivity;
import com.evvovel.booking.androidx.fragment.BookingPaymentSelectionFragment;
import com.stripe.android.Stripe;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.util.Scanner;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.net.HttpURLConnection;
import java.io.OutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import stubserver.BackendServer;

/**
 * Starts the app as Android would (providers, Application, WelcomeActivity) against the backend
 * stand-in on a free loopback port, and drives it through its own views.
 */
public class AppRobot {

    /**
     * Created lazily by server() and never replaced once set, so every test of the JVM talks to
     * the same instance and whatever state it keeps.
     */
    private static BackendServer server;
    /** The activities this test started; its Application closes them when the test ends. */
    private static final List<ActivityController<WelcomeActivity>> started = new ArrayList<>();

    public final ActivityController<WelcomeActivity> controller;
    /**
     * Taken from controller.get() once, so tests reach views, resources and fragment managers
     * without going through the controller.
     */
    public final WelcomeActivity activity;

    private AppRobot(ActivityController<WelcomeActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** The one server of this test run; the Application reads its address from "baraka.host". */
    public static synchronized BackendServer server() {
        // The method is synchronized and null-checked, so the first caller starts the server and
        // every later caller gets that same instance.
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port; getHost then gives the base address
                // that call() prefixes to API paths.
                server = BackendServer.start(0);
            } catch (IOException e) {
                // A startup I/O failure is rethrown unchecked, so callers need no throws clause
                // and the test fails at once.
                throw new IllegalStateException(e);
            }
            // Set only when the server is first created, so the property always matches the single
            // server of the run.
            System.setProperty("baraka.host", server.getHost());
        }
        return server;
    }

    /** Launches WelcomeActivity and waits until the loading screen has gone. */
    public static AppRobot start() {
        // Makes sure the server exists and the property is set before the providers and
        // Application below can read it.
        server();
        // Sets up the Facebook and process-lifecycle initializer providers under these authorities
        // before the activity is built, as Android would at process start.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.evvovel.barakasalon.android.FacebookInitProvider");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.evvovel.barakasalon.android.lifecycle-process");
        // setup() takes the activity through create, start, resume and visible, so it is in the
        // foreground when this returns.
        final AppRobot robot = new AppRobot(Robolectric.buildActivity(WelcomeActivity.class).setup());
        // Recorded so that closeAll can destroy it once the test is over.
        started.add(robot.controller);
        // The process lifecycle starts once per JVM; a later test's app comes to the foreground too.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_START is sent only while the registry is below STARTED; a registry already started by
        // an earlier test gets nothing.
        if (!process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        // Returns only once the destination is no longer loadingFragment, so a test begins on a
        // real screen; otherwise waitUntil fails after its 10 s.
        robot.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return robot.destination() != R.id.loadingFragment;
            }
        });
        return robot;
    }

    /** Destroys the test's activities, so that no timer of theirs posts into the next test. */
    static void closeAll() {
        // Each controller not yet destroyed goes through pause, stop and destroy in that order,
        // the sequence the lifecycle requires.
        for (ActivityController<WelcomeActivity> c : started) {
            try {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // an activity half torn down by its test is left as it is
            }
        }
        // Cleared so a later closeAll does not revisit the controllers of an earlier test.
        started.clear();
    }

    public NavController nav() {
        // Finds the NavController through the nav host view in the activity's layout.
        return Navigation.findNavController(activity, R.id.my_nav_host_fragment);
    }

    public int destination() {
        // The id of the current destination, compared against R.id destination ids inside
        // waitUntil conditions.
        return nav().getCurrentDestination().getId();
    }

    public Fragment currentFragment() {
        // The cast assumes my_nav_host_fragment holds a NavHostFragment; its primary navigation
        // fragment is the page now shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper (and lets network answers arrive) until the condition holds, 10 s at most. */
    public void waitUntil(Callable<Boolean> condition) {
        try {
            // Up to 200 rounds of idle, check and a 50 ms sleep, about 10 s; checking right after
            // idle lets posted results count at once.
            for (int i = 0; i < 200; i++) {
                idle();
                if (condition.call()) return;
                // A real sleep rather than looper time, giving HTTP threads time to deliver
                // answers for the next idle to run.
                Thread.sleep(50);
            }
        } catch (Exception e) {
            // Any exception thrown by the condition, an interrupted sleep included, fails the test
            // wrapped unchecked.
            throw new IllegalStateException(e);
        }
        // The message lists the visible texts, showing which screen the app was stuck on.
        throw new AssertionError("timed out; screen shows " + texts());
    }

    /** Lets pending network answers arrive and runs what they post. */
    public void settle() {
        // Ten idle-and-sleep rounds, about half a second, with no condition to stop early; the
        // last idle runs what arrived during the final sleep.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    public static void idle() {
        // Runs every task due now on the paused main looper without moving its clock; delayed
        // posts stay pending until pass advances it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible views on screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        // Starts at the decor view, so toolbar and bottom-navigation texts are included along with
        // the current fragment's.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Waits until a visible view's text holds this text. */
    public void waitForText(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Substring match under the activity's decor view only; dialogs in their own
                // windows are not searched here.
                return findText(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** Clicks the visible view whose text holds this text, or its nearest clickable parent. */
    public void click(String text) {
        // performClick calls the listeners directly, with no touch event, so size and position are
        // not checked; tap checks them.
        control(text).performClick();
        // Runs what the click posted, such as a navigation, before the test goes on.
        idle();
    }

    /** Taps as a user would the control showing this text: it must lie on the screen, at least 40dp each way. */
    public void tap(String text) {
        View v = control(text);
        Rect onScreen = new Rect();
        // 40dp in pixels: 40 at density 1.0, 80 at density 2.0.
        int min = (int) (40 * activity.getResources().getDisplayMetrics().density);
        // getGlobalVisibleRect is false when no part of the view is on screen; otherwise the
        // visible part must reach min both in width and in height.
        if (!v.getGlobalVisibleRect(onScreen) || onScreen.width() < min || onScreen.height() < min) {
            throw new AssertionError(text + " is not a control on screen: " + onScreen.toShortString());
        }
        v.performClick();
        idle();
    }

    /** The visible view whose text holds this text, or its nearest clickable parent, once it shows. */
    private View control(String text) {
        // Waiting first ensures findText below finds the view the wait saw instead of returning
        // null.
        waitForText(text);
        // The matched text view is often a label inside a clickable row, so clickable climbs to
        // that row.
        View v = clickable(findText(activity.getWindow().getDecorView(), text));
        assertNotNull("nothing clickable shows " + text, v);
        return v;
    }

    /** This view, or its nearest clickable parent; null when none is. */
    private static View clickable(View v) {
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // Climbs parents until one is clickable; reaching a parent that is not a View, such as the
        // view root, gives null.
        return v;
    }

    public void type(int id, String text) {
        EditText edit = activity.findViewById(id);
        // setText fires the field's text watchers, and idle runs whatever they post.
        edit.setText(text);
        idle();
    }

    public static JsonObject wrap(String name, JsonElement value) {
        // A single-property object, used for small request bodies such as a phone or a
        // confirmation token.
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    /** The stand-in's JSON answer, or null when it refuses (4xx). */
    public static JsonElement call(String method, String path, String token, JsonObject body) throws Exception {
        // getHost already holds scheme, host and port, so path must start with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRobot.server().getHost() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is sent as the whole Authorization value, with no scheme prefix added.
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            // Output is turned on only for a body, so a GET without one sends nothing.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status of 400 or more, server errors included, returns null and the error body is
        // never read.
        if (c.getResponseCode() >= 400) return null;
        // The \A delimiter makes the Scanner return the whole stream as one token; an empty body
        // is parsed as JSON null.
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.hasNext() ? sc.next() : "null");
        }
    }

    /** Lets answers arrive and delayed posts (sheets, animations, polling) run. */
    public void pass() {
        // Settles so answers reach the looper, advances looper time by 2 s to fire delayed posts,
        // then settles again for any requests those posts started.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** Clicks the last visible view with this id, in the page or in a dialog over it. */
    public void press(int id) {
        // A one-slot array lets the recursive find keep its last match; dialogs are searched after
        // the page, so a match in a dialog wins.
        View[] found = {view(id)};
        for (View root : dialogs()) find(root, id, found);
        if (found[0] == null) throw new AssertionError("no view " + id + " in " + texts());
        found[0].performClick();
        // pass, not idle, so sheets opened by the click and their delayed animations have run
        // before the next step.
        pass();
    }

    /** Clicks the last visible control showing exactly this word, in the page or in a dialog over it. */
    public void press(String word) {
        // Exact match, unlike click, so "Continua" never matches a longer text that contains it;
        // each later match overwrites the earlier one.
        View[] found = new View[1];
        findWord(activity.getWindow().getDecorView(), word, found);
        for (View root : dialogs()) findWord(root, word, found);
        // clickable(null) is null, so no match and a match with no clickable parent fail alike.
        View v = clickable(found[0]);
        if (v == null) throw new AssertionError("nothing clickable shows " + word + " in " + texts());
        v.performClick();
        pass();
    }

    private static void findWord(View v, String word, View[] found) {
        // A view that is not VISIBLE cuts off its whole subtree, even children marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // No return on a match: the walk goes on, so the last match in pre-order is kept.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(word)) found[0] = v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) findWord(((ViewGroup) v).getChildAt(i), word, found);
    }

    /** The shown fragment of this class, at any depth. */
    public static <T extends Fragment> T sheet(FragmentManager fm, Class<T> c) {
        // Walks the fragment tree depth-first, parents before children, and returns the first
        // instance of c; null when none is attached.
        for (Fragment f : all(fm, new ArrayList<>())) {
            if (c.isInstance(f)) return c.cast(f);
        }
        return null;
    }

    /** On a recap: continue opens the new-card form; a valid card is saved and paid, paid or not. */
    public void payWithNewCard(boolean paid) {
        // The card has to be saved before confirmOnline presses Continua again on the recap.
        addNewCard();
        confirmOnline(paid);
    }

    /** On a recap with no card: continue opens the card form, where a valid card is typed and saved. */
    public void addNewCard() {
        // On a recap with no card, this opens a BookingPaymentSelectionFragment, found through the
        // fragment tree rather than by destination.
        press("Continua");
        BookingPaymentSelectionFragment pay = sheet(activity.getSupportFragmentManager(), BookingPaymentSelectionFragment.class);
        if (pay == null) throw new AssertionError("no card form: " + texts());
        View form = pay.getView();
        ((EditText) form.findViewById(com.evvovel.booking.R.id.card_number_text)).setText("4242424242424242");
        // Runs what entering the number posts before the remaining fields are filled.
        pass();
        ((EditText) form.findViewById(com.evvovel.booking.R.id.cvv_text)).setText("123");
        ((EditText) form.findViewById(com.evvovel.booking.R.id.expire_text)).setText("12/30");
        ((EditText) form.findViewById(com.evvovel.booking.R.id.card_holder_text)).setText("Anna Rossi");
        // Runs what the other fields post before Salva is pressed.
        pass();
        press("Salva");
    }

    /** On a recap with a card chosen: continue, with billing answering paid or not, and the checkout this makes settled so. */
    public void confirmOnline(boolean paid) {
        // The latest checkout id before pressing, so settleNext can tell which checkout is new;
        // null when none exists yet.
        Integer before = server().lastCheckoutId();
        // Set only around this press; the finally puts it back to false even when the wait fails,
        // so later tests start with false.
        Stripe.setPaidForTests(paid);
        try {
            press("Continua");
            settleNext(before, paid);
        } finally {
            Stripe.setPaidForTests(false);
        }
    }

    /** Billing: once the app has opened a checkout after this one, the test settles it, paid or not. */
    public void settleNext(Integer before, boolean paid) {
        // Waits for a non-null id that differs from before; with before null, any checkout counts.
        waitUntil(() -> server().lastCheckoutId() != null && !server().lastCheckoutId().equals(before));
        // Asks the server to settle that checkout as paid or unpaid, then passes so the app sees
        // the outcome.
        server().settleCheckout(server().lastCheckoutId(), paid);
        pass();
    }

    /**
     * Books through the stand-in's API as this user: the treatments, with this staff member (any
     * when null), at the first hour the venue offers from this day on, with the body's other fields
     * (use_wallet, promotion_id); returns the start.
     */
    public static ZonedDateTime book(String auth, int venueId, LocalDate from, Integer staffId, JsonObject body, int... venueTreatmentIds) throws Exception {
        JsonArray treatments = new JsonArray();
        for (int id : venueTreatmentIds) {
            JsonObject t = new JsonObject();
            t.addProperty("venue_treatment_id", id);
            // addProperty with a null staff id writes JSON null, the any-staff case; every
            // treatment gets the same staff.
            t.addProperty("staff_member_id", staffId);
            treatments.add(t);
        }
        JsonArray slots = new JsonArray();
        // Asks day by day from "from" onward until an answer lists a slot; if day 3 is the first
        // with slots, requests go for d = 0 to 3. Sixty empty days fail the test.
        for (int d = 0; slots.size() == 0; d++) {
            if (d == 60) throw new AssertionError("no free hour");
            JsonObject request = new JsonObject();
            request.addProperty("date", from.plusDays(d).toString());
            request.add("treatments", treatments);
            slots = call("POST", "/api/v2/venues/" + venueId + "/availability_requests.json", null, request).getAsJsonArray();
        }
        JsonObject first = slots.get(0).getAsJsonObject();
        // A passed body is changed in place, since appointments is added to it.
        JsonObject booking = body == null ? new JsonObject() : body;
        // The first offer's slots array is sent unchanged as the booking's appointments.
        booking.add("appointments", first.get("slots"));
        // call turns a refusal into null, failing here with the body that was sent.
        if (call("POST", "/api/v3/super_bookings.json", auth, booking) == null) throw new AssertionError("booking refused: " + booking);
        // start_time carries an offset such as +01:00 (the xxx pattern), so the result's zone is
        // that fixed offset.
        return ZonedDateTime.parse(first.get("start_time").getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    /** The last visible view with this id on screen (the top-most fragment's). */
    public View view(int id) {
        View[] found = new View[1];
        // Same last-match rule as find, over the activity window only; dialogs are not searched.
        find(activity.getWindow().getDecorView(), id, found);
        return found[0];
    }

    /** Scrolls the booking page's list to the row showing this text and taps it. */
    public void tapRow(String text) {
        RecyclerView list = activity.findViewById(com.evvovel.booking.R.id.list);
        // Scrolls one position at a time until the joined screen texts contain text or the adapter
        // runs out; click then fails if the row never showed.
        for (int i = 0; i < list.getAdapter().getItemCount() && !texts().toString().contains(text); i++) {
            list.scrollToPosition(i);
            // Lets the list lay out the scrolled-to rows before texts() reads the screen again.
            idle();
        }
        click(text);
        pass();
    }

    /** The first shown text field under v. */
    public static EditText firstEdit(View v) {
        // isShown also needs every ancestor visible, whereas find and collect check each view's
        // own visibility on the way down.
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                // Depth-first, so the first match in layout order is returned.
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The booking page's list of hours. */
    public RecyclerView hours() {
        // Looked up afresh on every call, inside the fragment_booking_hour view, so it reflects a
        // list rebuilt after a day is chosen.
        return activity.findViewById(com.evvovel.booking.R.id.fragment_booking_hour).findViewById(com.evvovel.booking.R.id.component_booking_hour_list);
    }

    /** On the booking page: taps the days in order until one offers hours, then its first hour; returns that hour. */
    public String pickFirstFreeHour() {
        // An empty prefix matches every hour, so the first free one is taken.
        return pickFreeHour("");
    }

    /** As pickFirstFreeHour, for the first free hour that starts with the given text (such as "12:"). */
    public String pickFreeHour(String startsWith) {
        RecyclerView days = activity.findViewById(com.evvovel.booking.R.id.component_booking_date_list);
        // Each position of the date list is a row of seven day cells, component_booking_date_c1 to
        // c7.
        for (int week = 0; week < days.getAdapter().getItemCount(); week++) {
            days.scrollToPosition(week);
            pass();
            for (int d = 1; d <= 7; d++) {
                // The cell id is resolved by name at runtime, so one loop covers the seven cells.
                int id = activity.getResources().getIdentifier("component_booking_date_c" + d, "id", activity.getPackageName());
                // findViewByPosition needs the row laid out, which the pass after scrolling gives.
                days.getLayoutManager().findViewByPosition(week).findViewById(id).performClick();
                pass();
                // Positions 0 and the last are skipped; with 6 items, positions 1 to 4 are tried.
                // hours() is called each time, since a pass may rebuild the list.
                for (int i = 1; i < hours().getAdapter().getItemCount() - 1; i++) {
                    hours().scrollToPosition(i);
                    pass();
                    View row = hours().getLayoutManager().findViewByPosition(i);
                    TextView start = row.findViewById(com.evvovel.booking.R.id.component_booking_hour_row_start);
                    String hour = start != null ? start.getText().toString() : "";
                    // Rows with no component_booking_hour_row_start view are passed over; the
                    // first whose start text has the prefix is tapped and its text returned.
                    if (start != null && hour.startsWith(startsWith)) {
                        row.performClick();
                        pass();
                        return hour;
                    }
                }
            }
        }
        // Every day cell of every date row was tried without a matching hour.
        throw new AssertionError("no free hour");
    }

    /** The windows of the dialogs and sheets shown over the page. */
    public List<View> dialogs() {
        List<View> out = new ArrayList<>();
        for (Fragment f : all(activity.getSupportFragmentManager(), new ArrayList<>())) {
            // Only DialogFragments whose dialog exists count; their windows lie outside the
            // activity's decor view, so page searches miss them.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                out.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
        }
        return out;
    }

    private static List<Fragment> all(FragmentManager fm, List<Fragment> out) {
        // Pre-order: each fragment is added before its child fragments.
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            all(f.getChildFragmentManager(), out);
        }
        return out;
    }

    /** Puts the last visible view with this id under v into found[0]. */
    static void find(View v, int id, View[] found) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each later match overwrites found[0], so the last one in pre-order is kept.
        if (v.getId() == id) found[0] = v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank labels add no entries to the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Returns the first substring match in pre-order, unlike findWord, which keeps the last
        // exact match.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
