/*
 * Runs the whole app against a local config server for ten seconds. It acts as the system that
 * starts activities and prints each screen's class name as it opens.
 */
package mazzrenn.injector.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ConfigServer;

/**
 * Not a test: the README's start command. It starts the config server replacement on
 * localhost:8080 and the app under Robolectric from its manifest (the Application, then the
 * launcher activity), and prints each screen that opens in the next 10 s.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ConfigServer server = new ConfigServer(8080, AppTest.SAMPLE);
        Application app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, in which case the loop only
        // idles.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each turn starts the pending screen, runs the main looper and takes the next started
        // intent. The 20 ms sleep gives the server and network threads real time.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (intent != null) {
                System.out.println("screen: " + intent.getComponent().getClassName());
                AppTest.start(intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }
}
