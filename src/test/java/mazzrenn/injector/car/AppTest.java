/*
 * Base class of the Robolectric tests. Before each test it starts a config server on the sample
 * folder, points the app at it, loads the sample config into AppConfig and resets the static ad
 * state. Helpers start screens, tap views, collect the screens that started and wait on the
 * looper.
 */
package mazzrenn.injector.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.core.main.ads.AdPolicy;
import app.core.main.ads.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

import core.feature.main.screen.actions.EndpointPrefix;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ConfigServer;

/** What the tests share: the config server replacement and the sample config, and starting screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    public static final File SAMPLE = new File("stubs/server");

    protected ConfigServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a port, and address() then tells where it listens.
        server = new ConfigServer(0, SAMPLE);
        EndpointPrefix.value = server.address() + "/";
        // {server} in the sample becomes this server's address, so the web ad URLs point at it.
        AppConfig.config = new JSONObject(Files.readString(new File(SAMPLE, "config.json").toPath()).replace("{server}", server.address()));
        AppConfig.galleryItems = AppConfig.config.optJSONArray("gallery");
        // These statics are reset so that no test inherits another's state; this value lets the
        // first interstitial through.
        AdPolicy.lastInterstitial = -AdPolicy.INTERVAL_MS;
        AdRequest.nextFill = null;
        FullScreenAd.showing = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so onCreate's ad calls have
        // already run.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts screen with a plain intent. */
    protected static <T extends Activity> T start(Class<T> screen) throws ClassNotFoundException {
        return start(new Intent(app(), screen));
    }

    /** What the app started since the last call, oldest first: a screen's simple name, else the intent's data. */
    protected static List<String> started() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            // The shadow hands back the newest intent first, so inserting at the front gives
            // oldest first. For example, starting PantallaMenu and then the web interstitial
            // yields [PantallaMenu, WebAdNetwork$WebInterstitial]. The regex strips everything up
            // to the last dot.
            started.add(0, intent.getComponent() != null ? intent.getComponent().getShortClassName().replaceAll(".*\\.", "") : intent.getDataString());
        }
        return started;
    }

    /** Taps view id of screen, lets the looper run, and gives what the app started. */
    protected static List<String> tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the work the click posted, so any starts it causes are recorded before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    /** Runs the main looper until condition holds; fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check lets posted results land, and the 20 ms sleep gives
            // background threads time to run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
