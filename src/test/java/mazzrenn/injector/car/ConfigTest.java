/*
 * Tests of the launcher PantallaOpener against AppTest's config server. They check that the
 * fetched config fills AppConfig and picks the next screen, that failures show the retry button,
 * and that the request form carries the package id and a country code. serve swaps in a server
 * that returns a given body.
 */
package mazzrenn.injector.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import app.core.main.ads.AppConfig;

import com.car.vvc.PantallaOpener;

import core.feature.main.screen.actions.EndpointPrefix;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ConfigServer;

/** The launcher fetches the config and opens the next screen. */
public class ConfigTest extends AppTest {

    private static PantallaOpener launch() throws Exception {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    private static String nextScreen(PantallaOpener opener) throws Exception {
        // ConfigResponseListener finishes the launcher right after starting the next screen, so
        // finishing signals that the start has happened.
        idleUntil(opener::isFinishing);
        return shadowOf(opener).getNextStartedActivity().getComponent().getClassName();
    }

    /** Serves config as the config, from a new server. */
    private void serve(String config) throws Exception {
        File folder = Files.createTempDirectory("config").toFile();
        Files.writeString(new File(folder, "config.json").toPath(), config);
        server.stop();
        server = new ConfigServer(0, folder);
        EndpointPrefix.value = server.address() + "/";
    }

    @Test
    public void launcherLoadsConfigAndOpensCloseScreen() throws Exception {
        // The bare values set here mean the assertions below can pass only if the fetched config
        // replaced them.
        AppConfig.config = new JSONObject("{\"admob\": {}}");
        AppConfig.galleryItems = null;
        assertEquals("com.car.vvc.js.prr.PantallaClose", nextScreen(launch()));
        assertEquals(2, AppConfig.galleryItems.length());
        assertEquals(server.address() + "/ad.html", AppConfig.config.getJSONObject("web").getString("banner"));
        // The request form sends the package name as id.
        assertEquals(app().getPackageName(), server.lastForm.get("id"));
    }

    @Test
    public void updateInSettingsOpensUpdateScreen() throws Exception {
        // A non-empty settings.update value routes to PantallaUpdate.
        serve("{\"settings\": {\"update\": \"market://details?id=new\"}, \"admob\": {}}");
        assertEquals("com.car.vvc.js.prr.PantallaUpdate", nextScreen(launch()));
    }

    @Test
    public void failedRequestShowsRetryThatFetchesAgain() throws Exception {
        String live = EndpointPrefix.value;
        // An endpoint where nothing listens makes the request fail.
        EndpointPrefix.value = "http://localhost:1/";
        PantallaOpener opener = launch();
        idleUntil(() -> opener.retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, opener.loading.getVisibility());

        // Restoring the live server before the tap lets the retry succeed.
        EndpointPrefix.value = live;
        opener.retry.performClick();
        assertEquals(View.VISIBLE, opener.loading.getVisibility());
        assertEquals("com.car.vvc.js.prr.PantallaClose", nextScreen(opener));
    }

    @Test
    public void bodyThatIsNoConfigShowsRetry() throws Exception {
        // This body yields no JSON object, so the catch in ConfigResponseListener shows the retry
        // button.
        serve("not a config");
        PantallaOpener opener = launch();
        idleUntil(() -> opener.retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, opener.loading.getVisibility());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void countryIsSimCountryElseLocale() throws Exception {
        // Without a SIM country, the country comes from the de-DE locale.
        nextScreen(launch());
        assertEquals("de", server.lastForm.get("country"));

        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // A SIM country wins over the locale and is sent in lowercase.
        shadowOf(telephony).setSimCountryIso("BR");
        nextScreen(launch());
        assertEquals("br", server.lastForm.get("country"));
    }
}
