/*
 * Drives the shop end to end under Robolectric by injecting method calls on the Flutter engine's
 * messenger with callFromFlutter, as the Dart side would, and reading back what the app sent on
 * the same channel. Each step records how many calls were already sent, triggers something, then
 * takes only the new calls with sentSince and the latest call of one method with last, so traffic
 * from earlier steps never reaches an assertion. Checkout tests sign a new user in, create a cart
 * on the server, open the recap through openRecap and read the cart's server state with cartState.
 * Screen helpers find views by text, climb to a clickable ancestor and look bottom sheets up by
 * fragment tag.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.androidx.adapter.holder.booking.ViewHolderVenueEcommerce;
import com.evvovel.booking.androidx.fragment.ecommerce.support.SDKPrivate;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.common.net.HeaderKb;
import com.evvovel.common.net.ResultsListener;
import com.stripe.android.Stripe;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop. Its pages are a Flutter module that is not here; the tests play its side
 * through the channel stand-in, as the Dart code would call it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h640dp-xhdpi")
public class ShopJobsTest {

    /**
     * Both the injected calls and the list of calls the app sent are keyed by this name, so every
     * sentOn and callFromFlutter here must use it or the counts would refer to another channel.
     */
    private static final String CHANNEL = "com.evvovel.multivenue.ecommerce/channel";

    /** Starts the app, picks "Bellezza Centro" and opens the shop tab. */
    private static AppRobot openShop() {
        AppRobot app = AppRobot.start();
        // Picks the venue row by its text, then waits for home before the tab bar can be used.
        app.click("Via Roma 10");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        return shopTab(app);
    }

    /**
     * Works from any screen that shows the tab bar and returns the same robot, so it chains after
     * openShop or after a sign-in.
     */
    private static AppRobot shopTab(AppRobot app) {
        app.click("Prodotti");
        app.waitUntil(() -> app.destination() == R.id.overlayMyFlutterFragment);
        return app;
    }

    private static BinaryMessenger dart() {
        // Read from the static engine on every call, so calls always go to the engine that the
        // current app run holds.
        return SDKPrivate.flutterEngine.getDartExecutor().getBinaryMessenger();
    }

    /** The calls sent to the Dart side since the given count, after running what is posted. */
    private static List<MethodCall> sentSince(int from) {
        // Runs posted work first, so that answers the app queues on the main looper are counted
        // before the list is read.
        AppRobot.idle();
        List<MethodCall> calls = dart().sentOn(CHANNEL);
        // Returns a view of the calls from the given index onward. For example, 5 calls before and
        // 8 now give the last three; an index past the size throws.
        return calls.subList(from, calls.size());
    }

    /**
     * Keeps overwriting found, so the latest call of that method wins; null when there is none,
     * which the tests either assert against or hit as a NullPointerException on arguments.
     */
    private static MethodCall last(List<MethodCall> calls, String method) {
        MethodCall found = null;
        for (MethodCall c : calls) if (c.method.equals(method)) found = c;
        return found;
    }

    @Test
    public void shopTabHandsTheVenueAndLanguageToFlutterAndBackGoesThroughIt() {
        AppRobot app = openShop();
        // Counted before isReady, so the setState and getLanguage checked below answer this call
        // and not the ones sent when the shop opened.
        int before = dart().sentOn(CHANNEL).size();
        dart().callFromFlutter(CHANNEL, "isReady", null);
        List<MethodCall> sent = sentSince(before);
        Map<?, ?> state = (Map<?, ?>) last(sent, "setState").arguments;
        assertEquals(1, state.get("venueId"));
        assertEquals("bellezza-centro", state.get("venueSlug"));
        // Opened from the tab, so firstPageBack is false, unlike the venue-page test where it is
        // true.
        assertEquals(false, state.get("firstPageBack"));
        assertTrue(sent.toString(), last(sent, "getLanguage") != null);

        before = dart().sentOn(CHANNEL).size();
        Map<String, Object> lang = new HashMap<>();
        // Whatever language the Dart side reports, the app answers setLanguage with its own
        // Accept-Language value, as checked below.
        lang.put("lang", "xx");
        dart().callFromFlutter(CHANNEL, "getLanguageResponse", lang);
        MethodCall setLanguage = last(sentSince(before), "setLanguage");
        assertEquals(HeaderKb.getAcceptLanguage(app.activity), ((Map<?, ?>) setLanguage.arguments).get("lang"));

        // Back is handed to the navigation channel as exactly one more message, and the
        // destination stays on the shop.
        int pops = dart().sentOn("flutter/navigation").size();
        app.activity.onBackPressed();
        assertEquals(pops + 1, dart().sentOn("flutter/navigation").size());
        assertEquals(R.id.overlayMyFlutterFragment, app.destination());
    }

    @Test
    public void venuePageShopRowOpensTheShopWhoseRootPopReturnsToTheVenuePage() {
        AppRobot app = AppRobot.start();
        app.click("Via Roma 10");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.click("Prenota");
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
        RecyclerView list = app.currentFragment().getView().findViewById(R.id.list);
        View row = null;
        // Scrolls one position at a time because RecyclerView only keeps on-screen rows as
        // children; the loop ends once a ViewHolderVenueEcommerce row shows, and if none does, row
        // stays null and performClick throws.
        for (int p = 0; row == null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppRobot.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof ViewHolderVenueEcommerce) row = list.getChildAt(i);
            }
        }
        row.performClick();
        app.waitUntil(() -> app.destination() == R.id.overlayMyFlutterFragment);

        int before = dart().sentOn(CHANNEL).size();
        dart().callFromFlutter(CHANNEL, "isReady", null);
        Map<?, ?> state = (Map<?, ?>) last(sentSince(before), "setState").arguments;
        assertEquals(1, state.get("venueId"));
        // Opened from the venue page, firstPageBack is true, and isPoppingRoot then returns to the
        // booking page instead of staying on the shop.
        assertEquals(true, state.get("firstPageBack"));
        dart().callFromFlutter(CHANNEL, "isPoppingRoot", null);
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
    }

    @Test
    public void signInFromTheShopOpensTheLoginAndThenHandsTheTokenToTheShop() {
        AppRobot app = openShop();
        // Signs out first, so authRequest has no token to hand over and must open the login page.
        if (UserSingleton.getInstance(app.activity).isLoggedIn()) UserSingleton.getInstance(app.activity).logout(app.activity);
        dart().callFromFlutter(CHANNEL, "authRequest", null);
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);

        int before = dart().sentOn(CHANNEL).size();
        SignIn.signUpHere(app, "s" + System.nanoTime() + "@example.com", "Anna Rossi", SignIn.PASSWORD, null);
        app.waitUntil(() -> app.destination() == R.id.overlayMyFlutterFragment);
        String token = UserSingleton.getInstance(app.activity).getAuthToken();
        assertTrue(token != null && !token.isEmpty());
        // After sign-up the app comes back to the shop and sends setUser carrying the same token
        // that UserSingleton now holds.
        assertEquals(token, ((Map<?, ?>) last(sentSince(before), "setUser").arguments).get("authToken"));

        before = dart().sentOn(CHANNEL).size();
        // A second authRequest while signed in is answered directly with setUser, with no
        // navigation.
        dart().callFromFlutter(CHANNEL, "authRequest", null);
        assertEquals(token, ((Map<?, ?>) last(sentSince(before), "setUser").arguments).get("authToken"));
        assertEquals(R.id.overlayMyFlutterFragment, app.destination());
    }

    @Test
    public void checkoutRecapsTheCartTakesShippingAndANewCardAndPays() {
        AppRobot app = AppRobot.start();
        String email = SignIn.asNewUser(app);
        shopTab(app);
        Map<Integer, Integer> items = new HashMap<>();
        // Two product lines with quantities 2 and 1: the recap shows "(2 articoli)", so it counts
        // lines rather than units (3).
        items.put(701, 2);
        items.put(702, 1);
        String token = AppRobot.server().createCart(email, 1, items);
        openRecap(app, token);
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("(2 articoli)"));
        assertTrue(screen, screen.contains("Shampoo nutriente 250 ml") && screen.contains("Maschera ristrutturante"));
        // The amount is built with NumberUtils.getCurrency, so the expected text follows the same
        // formatting the screen uses under the Italian locale.
        assertTrue(screen, screen.contains("Poste -  Standard") && screen.contains(NumberUtils.getCurrency(52.9, "EUR")));

        app.click("Poste -  Standard");
        app.waitUntil(() -> sheet(app, "EcommerceShippingSelectionFragment_sheet") != null);
        // Choosing express in the sheet moves the total from 52.9 to 56.9 EUR, a 4.0 difference
        // between the two shipping options.
        click(sheet(app, "EcommerceShippingSelectionFragment_sheet"), "Express");
        app.waitForText(NumberUtils.getCurrency(56.9, "EUR"));
        assertTrue(app.texts().toString().contains("Corriere -  Express"));

        // Counted before paying, so the goHome checked at the end is the one sent after closing
        // the success screen.
        int before = dart().sentOn(CHANNEL).size();
        app.payWithNewCard(true);
        app.waitUntil(() -> app.destination() == R.id.ecommerceSuccessFragment);
        assertEquals("paid", cartState(app, token));
        app.waitForText("Ordine confermato");
        app.click("Chiudi");
        app.waitUntil(() -> app.destination() == R.id.overlayMyFlutterFragment);
        assertTrue(last(sentSince(before), "goHome") != null);
    }

    @Test
    public void failedPaymentsShowTheFailureScreenAndClosingGoesBackToTheShop() {
        AppRobot app = AppRobot.start();
        String email = SignIn.asNewUser(app);
        shopTab(app);
        Map<Integer, Integer> items = new HashMap<>();
        items.put(703, 1);
        String token = AppRobot.server().createCart(email, 1, items);
        openRecap(app, token);
        assertTrue(app.texts().toString().contains("(1 articolo)"));

        // the card is refused (billing answers unpaid): the cart stays "paying" on the server
        app.addNewCard();
        app.press("Continua");
        app.waitUntil(() -> app.destination() == R.id.ecommerceCheckoutFailFragment);
        assertEquals("paying", cartState(app, token));
        app.waitForText("Pagamento non riuscito");

        // back on the recap, a second try drops the pending payment and the server declines it
        app.click("Chiudi");
        app.waitUntil(() -> app.destination() == R.id.ecommerceRecapFragment);
        app.addNewCard();
        // Makes the next card payment go through; finally restores false, so later tests start
        // from the default setting.
        Stripe.setPaidForTests(true);
        try {
            // Taken before pressing, so settleNext can tell the retry's checkout from the one the
            // failed try left.
            Integer first = AppRobot.server().lastCheckoutId();
            app.press("Continua");
            app.settleNext(first, false);
            app.waitUntil(() -> app.destination() == R.id.ecommerceCheckoutFailFragment);
            // The pending payment was dropped and the retry declined, so the server returns the
            // cart to "open".
            assertEquals("open", cartState(app, token));
        } finally {
            Stripe.setPaidForTests(false);
        }

        app.click("Torna indietro");
        app.waitUntil(() -> app.destination() == R.id.ecommerceRecapFragment);
        int before = dart().sentOn(CHANNEL).size();
        app.press("Chiudi");
        app.waitUntil(() -> app.destination() == R.id.overlayMyFlutterFragment);
        assertTrue(last(sentSince(before), "goHome") != null);
    }

    @Test
    public void checkoutOfACartTheServerDoesNotFindStaysOnTheShop() {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        shopTab(app);
        HashMap<String, Object> data = new HashMap<>();
        data.put("venue_id", 1);
        // A token the server holds no cart for.
        data.put("confirmation_token", "unknown");
        // Capturing the latest dialog first lets assertNotSame prove that a new dialog was opened,
        // and assertFalse that it was closed again, while the destination stays on the shop.
        Dialog earlier = ShadowDialog.getLatestDialog();
        dart().callFromFlutter(CHANNEL, "checkoutEcommerce", data);
        app.settle();
        assertEquals(R.id.overlayMyFlutterFragment, app.destination());
        assertNotSame(earlier, ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Plays the shop's checkout button: the Dart side hands over the venue, the cart and a new address. */
    private static void openRecap(AppRobot app, String token) {
        // The address travels as a nested map under shipping_address_param.
        HashMap<String, Object> address = new HashMap<>();
        address.put("full_name", "Anna Rossi");
        address.put("address", "Via Verdi 3");
        address.put("zip", "20121");
        address.put("state", "MI");
        HashMap<String, Object> data = new HashMap<>();
        data.put("venue_id", 1);
        data.put("confirmation_token", token);
        data.put("shipping_address_param", address);
        dart().callFromFlutter(CHANNEL, "checkoutEcommerce", data);
        app.waitUntil(() -> app.destination() == R.id.ecommerceRecapFragment);
        // Lets the recap load the cart and shipping before the tests read its texts.
        app.settle();
    }

    /** The cart's state as the server holds it, read through the app's own client. */
    private static String cartState(AppRobot app, String token) {
        // One-element array because the anonymous listener can only capture effectively final
        // locals; null means no answer yet, and onFailure writes a non-null text, so the wait ends
        // and the assertion shows the error.
        final String[] state = new String[1];
        APIClientManager.getInstance(app.activity).cart(1, token, new ResultsListener<Cart>() {
            @Override
            public void onSuccess(Cart cart) {
                state[0] = cart.getState();
            }

            @Override
            public void onFailure(Throwable e) {
                state[0] = "error " + e;
            }
        });
        app.waitUntil(() -> state[0] != null);
        return state[0];
    }

    private static View sheet(AppRobot app, String tag) {
        Fragment f = app.activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null while the sheet is missing or not yet added, so waitUntil keeps polling until it
        // appears.
        return f == null || !f.isAdded() ? null : f.getView();
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertTrue("nothing clickable shows " + text, v != null);
        v.performClick();
        // Runs the click's posted work before the test goes on.
        AppRobot.idle();
    }

    private static View find(View v, String text) {
        // Matches by containment, so the first text holding the words in depth-first order wins,
        // not only an exact label.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
