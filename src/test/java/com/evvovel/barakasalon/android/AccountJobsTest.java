package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.common.kb.LocaleKb;
import com.evvovel.common.net.HeaderKb;
import java.io.IOException;
import java.util.Locale;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 15, jobs A8-A14: the account area. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    private final Locale startLocale = Locale.getDefault();
    private AppRobot app;

    @After
    public void signOutAndRestoreLanguage() {
        if (app != null && UserSingleton.getInstance(app.activity).isLoggedIn()) {
            UserSingleton.getInstance(app.activity).logout(app.activity);
        }
        Locale.setDefault(startLocale);
        HeaderKb.AcceptLanguageLocal = null;
        HeaderKb.AcceptLanguageServer = null;
    }

    @Test
    public void signedInAccountShowsProfileHeaderTabsAndWalletBadge() {
        app = AppRobot.start();
        SignIn.asNewUser(app);
        app.waitForText("Anna Rossi");
        app.waitForText("€");
        String screen = app.texts().toString().replace('\u00a0', ' ');
        assertTrue(screen, screen.contains("0 €"));
        for (String tab : new String[]{"Prenotazioni", "Ordini", "Wallet", "Buoni", "Profilo"}) {
            assertTrue(screen, screen.contains(tab));
        }
    }

    @Test
    public void accountWhoseProfileTheServerRefusesLogsTheUserOut() {
        app = AppRobot.start();
        SignIn.asNewUser(app);
        app.waitForText("Anna Rossi");
        // the account is closed on the server behind the app's back (its own DELETE endpoint)
        Request delete = new Request.Builder().url(AppRobot.server().getHost() + "/api/v3/account/profile.json")
                .header("Authorization", UserSingleton.getInstance(app.activity).getAuthToken()).delete().build();
        try (Response response = new OkHttpClient().newCall(delete).execute()) {
            assertTrue(response.isSuccessful());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        app.click("Profilo");
        app.waitUntil(() -> !UserSingleton.getInstance(app.activity).isLoggedIn());
    }

    @Test
    public void languageChosenOnLoginIsKeptAndSentAsRequestLanguage() {
        app = AppRobot.start();
        app.click("Corso Italia 5");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.click("Profilo");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
        app.click("EN");
        View sheet = sheet();
        clickIn(sheet, "French");
        clickIn(sheet, "Continua");
        app.waitForText("FR");
        assertEquals("fr", new LocaleKb().getLanguage(app.activity));

        SignIn.signUpHere(app, "l" + System.nanoTime() + "@example.com", "Anna Rossi", SignIn.PASSWORD, null);
        app.waitUntil(() -> UserSingleton.getInstance(app.activity).isLoggedIn());
        // the stand-in answers each request in the language it was asked in
        assertEquals("fr", HeaderKb.AcceptLanguageServer);
    }

    private View sheet() {
        app.settle();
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
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
