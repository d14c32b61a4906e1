/*
 * Runs the account screens end to end under Robolectric, in Italian on a phone-sized screen. Each
 * test starts the app through AppRobot and drives it by the texts a user sees. It checks the
 * result on screen, and on the server through AppRobot.call with the user's token. Most tests
 * first sign up a new user with a unique e-mail. The @After method logs out and resets the default
 * locale and the static HeaderKb languages, because those outlive a single test.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evvovel.auth.fragment.ProfilePagerFragment;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.common.kb.LocaleKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.UrlKb;
import com.evvovel.common.net.HeaderKb;
import com.evvovel.common.utils.NumberUtils;
import com.google.gson.JsonObject;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account area. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    /**
     * JUnit creates a new instance for each test, so this is the locale from before the current
     * test changed it.
     */
    private final Locale startLocale = Locale.getDefault();
    private AppRobot app;

    @After
    public void signOutAndRestoreLanguage() {
        // Logging out through the app clears the stored session, so the next test starts signed
        // out.
        if (app != null && UserSingleton.getInstance(app.activity).isLoggedIn()) {
            UserSingleton.getInstance(app.activity).logout(app.activity);
        }
        Locale.setDefault(startLocale);
        // Static fields keep the last language across tests unless they are cleared here.
        HeaderKb.AcceptLanguageLocal = null;
        HeaderKb.AcceptLanguageServer = null;
    }

    @Test
    public void signedInAccountShowsProfileHeaderTabsAndWalletBadge() {
        app = AppRobot.start();
        SignIn.asNewUser(app);
        app.waitForText("Anna Rossi");
        app.waitForText("€");
        String screen = app.texts().toString();
        // The wallet badge must show a zero euro balance in the app's own format, not just any
        // euro sign.
        assertTrue(screen, screen.contains(NumberUtils.getCurrencyMap(0d, "EUR")));
        // each of the five tabs lies on the screen and opens its page
        String[] tabs = {"Prenotazioni", "Ordini", "Wallet", "Buoni", "Profilo"};
        ViewPager2 pages = app.activity.findViewById(R.id.view_pager);
        // Tabs are tapped from last to first, and each must select the page at its index, e.g.
        // "Wallet" selects page 2.
        for (int i = tabs.length - 1; i >= 0; i--) {
            app.tap(tabs[i]);
            assertEquals(tabs[i], i, pages.getCurrentItem());
        }
        // the gear leads to the settings and their language sheet
        app.tap("Impostazioni");
        app.waitUntil(() -> app.destination() == R.id.settingsFragment);
        app.tap("Lingua");
        // The sheet is a separate dialog window, so the search goes through sheet() rather than
        // the activity.
        assertNotNull(find(sheet(), "Francese"));
    }

    @Test
    public void accountWhoseProfileTheServerRefusesLogsTheUserOut() throws Exception {
        app = AppRobot.start();
        SignIn.asNewUser(app);
        app.waitForText("Anna Rossi");
        // the account is closed on the server behind the app's back (its own DELETE endpoint)
        assertNotNull(AppRobot.call("DELETE", "/api/v3/account/profile.json", UserSingleton.getInstance(app.activity).getAuthToken(), null));
        app.click("Profilo");
        // Opening the profile makes the app fetch it; the refused request must end the session.
        app.waitUntil(() -> !UserSingleton.getInstance(app.activity).isLoggedIn());
    }

    @Test
    public void signedOutAccountOffersTheLoginAndTheLanguage() {
        app = AppRobot.start();
        app.click("Corso Italia 5");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        // a booking's push reaches a signed-out user, who comes back to the app: the account screen opens
        PreferenceManager.getDefaultSharedPreferences(app.activity).edit().putString("bookingToken", "t").commit();
        app.controller.pause().resume();
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        app.waitForText("Accedi");
        RecyclerView list = app.currentFragment().getView().findViewById(R.id.list);
        // The language row is the last row, and RecyclerView only creates views for rows on
        // screen; find sees only views that exist and are visible.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.click("Lingua");
        clickIn(sheet(), "Francese");
        clickIn(sheet(), "Continua");
        // Scrolls again so that the language row is on screen when its new label is awaited.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The row now names the chosen language in that language itself.
        app.waitForText("Français");
        list.scrollToPosition(0);
        // Lets pending main-thread work finish before the top of the list is searched.
        AppRobot.idle();
        // the account screen speaks French now
        clickIn(app.activity.getWindow().getDecorView(), "Se connecter");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
    }

    @Test
    public void languageChosenOnLoginIsKeptAndSentAsRequestLanguage() {
        chooseOnTheLoginPage("Francese", "FR");
        // The choice is stored: LocaleKb reads back "fr".
        assertEquals("fr", new LocaleKb().getLanguage(app.activity));

        // the sign-up form speaks French: its fields are found by their titles in the app's words
        SignIn.signUpHere(app, "l" + System.nanoTime() + "@example.com", "Anna Rossi", SignIn.PASSWORD, null);
        app.waitUntil(() -> UserSingleton.getInstance(app.activity).isLoggedIn());
        // the stand-in answers each request in the language it was asked in
        assertEquals("fr", HeaderKb.AcceptLanguageServer);
    }

    @Test
    public void languageChosenBeforeIsAppliedAgainWhenTheAppStarts() {
        chooseOnTheLoginPage("Spagnolo", "ES");
        // the login page speaks Spanish at once, and so do Home and its tab bar
        app.waitForText("Introduce tu email");
        app.activity.onBackPressed();
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.waitForText("No tienes citas programadas");
        app.waitForText("Perfil");

        // a new start: the process begins in the device's language and the Application starts again
        app.controller.pause().stop().destroy();
        Locale.setDefault(startLocale);
        RuntimeEnvironment.setQualifiers("+it-rIT");
        app.activity.getApplication().onCreate();
        // After onCreate, the saved Spanish choice is the default locale again, and UrlKb's base
        // URL follows it.
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("https://www.salonbook.es.example/", UrlKb.getUrl());
        app = AppRobot.start();
        app.waitForText("No tienes citas programadas");
        app.click("Perfil");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
        app.waitForText("ES");
        app.waitForText("Introduce tu email");
    }

    @Test
    public void editedNameAndBirthdayAreSavedOnTheServer() throws Exception {
        openProfile();
        assertEquals("Anna Rossi", SignIn.field(app, "Nome e cognome").getText().toString());
        save("Nome e cognome", "Maria Bianchi");
        app.waitForText("Profilo aggiornato correttamente");
        app.pass();
        assertEquals("Maria Bianchi", SignIn.field(app, "Nome e cognome").getText().toString());
        // The birthday is typed day first as dd/MM/yyyy, and must reach the server as yyyy-MM-dd.
        save("Data di nascita", "05/11/1990");
        app.waitUntil(() -> "1990-11-05".equals(str(profile(), "birthday")));
        // The single "Nome e cognome" text ends up as separate first_name and last_name values.
        assertEquals("Maria", str(profile(), "first_name"));
        assertEquals("Bianchi", str(profile(), "last_name"));
    }

    @Test
    public void anImpossibleOrFutureBirthdayIsFlaggedAndNotSent() throws Exception {
        openProfile();
        // The colour that flags an invalid field title.
        int red = StaticCache.getInstance(app.activity).uala_red;
        // One impossible date and one future date; each must turn the title red.
        for (String date : new String[]{"31/02/1990", "05/11/2999"}) {
            save("Data di nascita", date);
            assertEquals(date, red, title("Data di nascita").getCurrentTextColor());
        }
        // Neither date was sent, so the server still has no birthday.
        assertNull(str(profile(), "birthday"));
    }

    @Test
    public void aNameWithoutSurnameIsRefusedByTheServerAndItsMessageShown() throws Exception {
        openProfile();
        save("Nome e cognome", "Maria");
        // The server's own validation text is shown unchanged, and the stored first name stays the
        // one from sign-up.
        app.waitForText("can't be blank");
        assertEquals("Anna", str(profile(), "first_name"));
    }

    @Test
    public void consentTogglesAreSavedAndMarketingOffClearsItsChannels() throws Exception {
        openProfile();
        scrollToSettings();
        // The starting value is read first, so the test works whichever default the server gives.
        boolean sms = profile().get("should_receive_sms_notifications").getAsBoolean();
        app.press(R.id.row_account_service_communications_sms);
        app.waitUntil(() -> profile().get("should_receive_sms_notifications").getAsBoolean() != sms);

        app.click("Voglio ricevere offerte e novità");
        // Turning marketing on sets an acceptance time and switches all three channels on; turning
        // it off must clear both.
        app.waitUntil(() -> str(profile(), "marketing_communications_accepted_at") != null);
        assertMarketing(true);
        app.pass();
        app.click("Voglio ricevere offerte e novità");
        app.waitUntil(() -> str(profile(), "marketing_communications_accepted_at") == null);
        assertMarketing(false);
    }

    @Test
    public void passwordChangesOnlyWithTheRightCurrentPasswordAndAMatchingRepeat() throws Exception {
        String email = openProfile();
        scrollToSettings();
        app.tap("Cambia password");
        app.waitUntil(() -> app.destination() == R.id.accountChangePasswordFragment);
        View save = app.activity.findViewById(R.id.fragment_account_change_password_save);
        SignIn.set(app, "Password attuale", "sbagliata1");
        SignIn.set(app, "Nuova password", "nuovissima");
        SignIn.set(app, "Ripeti la nuova password", "nuovissimo");
        // Save stays hidden while the repeat differs from the new password.
        assertEquals(View.INVISIBLE, save.getVisibility());
        SignIn.set(app, "Ripeti la nuova password", "nuovissima");
        assertEquals(View.VISIBLE, save.getVisibility());

        app.tap("Salva");
        // The server refuses the wrong current password with "is invalid".
        app.waitForText("is invalid");
        SignIn.set(app, "Password attuale", SignIn.PASSWORD);
        app.tap("Salva");
        app.waitForText("Profilo aggiornato correttamente");
        // Only the new password logs in now; these checks rely on call returning null for a
        // refused log-in.
        assertNotNull(logIn(email, "nuovissima"));
        assertNull(logIn(email, SignIn.PASSWORD));
    }

    @Test
    public void deletedAccountIsClosedOnTheServerAndTheAppGoesHomeSignedOut() throws Exception {
        String email = openProfile();
        scrollToSettings();
        app.tap("Elimina account");
        app.waitUntil(() -> app.destination() == R.id.accountDeleteFragment);
        app.tap("Continua");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        assertFalse(UserSingleton.getInstance(app.activity).isLoggedIn());
        // The deleted account can no longer log in.
        assertNull(logIn(email, SignIn.PASSWORD));
    }

    @Test
    public void logoutGoesHomeSignedOut() throws Exception {
        openProfile();
        scrollToSettings();
        app.tap("Esci");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        assertFalse(UserSingleton.getInstance(app.activity).isLoggedIn());
        // Signed out, Profilo leads to the login page instead of the account.
        app.click("Profilo");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
    }

    /** Signs a new user up and opens the account's "Profilo" page; returns the e-mail. */
    private String openProfile() {
        app = AppRobot.start();
        String email = SignIn.asNewUser(app);
        app.waitForText("Anna Rossi");
        app.tap("Profilo");
        app.waitForText("Data di nascita");
        return email;
    }

    /** Scrolls the profile page down to its settings (consents, password, delete, logout). */
    private void scrollToSettings() {
        // The list belongs to ProfilePagerFragment, fetched through AppRobot.sheet, and its last
        // rows hold the settings.
        RecyclerView list = AppRobot.sheet(app.activity.getSupportFragmentManager(), ProfilePagerFragment.class).getView().findViewById(R.id.list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
    }

    /** Types into the field with this title and presses the keyboard's action, as the user ends an edit. */
    private void save(String title, String text) {
        EditText edit = SignIn.field(app, title);
        edit.setText(text);
        // Lets the work triggered by setText run before the action, so the whole text is in place
        // when the edit ends.
        AppRobot.idle();
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
    }

    private TextView title(String text) {
        // Searches the whole window; the cast holds because find only ever returns TextViews.
        return (TextView) find(app.activity.getWindow().getDecorView(), text);
    }

    private JsonObject profile() throws Exception {
        // Makes a fresh GET on each call, so every waitUntil condition built on it re-reads the
        // server.
        return AppRobot.call("GET", "/api/v3/account/profile.json", UserSingleton.getInstance(app.activity).getAuthToken(), null).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        // Returns null for a missing key or a JSON null, e.g. {"birthday":null} gives null, so
        // conditions can compare against null without throwing.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private void assertMarketing(boolean on) throws Exception {
        for (String channel : new String[]{"sms", "email", "push"}) {
            // Keys follow should_receive_marketing_<channel>_notifications, e.g. the sms channel.
            assertEquals(channel, on, profile().get("should_receive_marketing_" + channel + "_notifications").getAsBoolean());
        }
    }

    private static Object logIn(String email, String password) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        // Posted without a token, like a new sign-in.
        return AppRobot.call("POST", "/api/v3/sessions.json", null, AppRobot.wrap("user", user));
    }

    /**
     * From the start, a first-time user picks a venue, opens Profilo's login page and chooses this
     * language there (its name as the Italian sheet lists it); the page's badge then shows badge.
     */
    private void chooseOnTheLoginPage(String language, String badge) {
        app = AppRobot.start();
        app.click("Corso Italia 5");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.click("Profilo");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
        // The "IT" badge shows the current language and opens the sheet.
        app.click("IT");
        View sheet = sheet();
        clickIn(sheet, language);
        clickIn(sheet, "Continua");
        app.waitForText(badge);
    }

    private View sheet() {
        app.settle();
        // Found by its tag. Its dialog has its own window outside the activity's view tree, so
        // searches start at that window's decor view.
        DialogFragment f = (DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("SelectLanguageFragment_sheet");
        assertNotNull(f);
        return f.getDialog().getWindow().getDecorView();
    }

    private void clickIn(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.settle();
    }

    private static View find(View v, String text) {
        // Invisible and gone views are skipped along with their whole subtree, so a hidden copy of
        // a text is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches only the exact, whole text.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Searches depth-first in child order, so the first visible match wins.
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
