/*
 * Rate-limits AdMob interstitials for the whole process with one shared timestamp on the
 * elapsed-realtime clock. The timestamp is set when an ad is asked for or closed, and it blocks
 * the next request for INTERVAL_MS. activityFor finds the Activity behind a wrapped Context.
 */
package app.core.main.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;

/** When AdMob may be asked for an ad; while it may not, the web fallbacks serve. */
public class AdPolicy {
    public static final long INTERVAL_MS = 30_000;

    // When an AdMob interstitial was last asked for or closed (SystemClock.elapsedRealtime).
    public static long lastInterstitial = -INTERVAL_MS;

    public static boolean isAllowed(Context context) {
        return SystemClock.elapsedRealtime() - lastInterstitial >= INTERVAL_MS;
    }

    public static void recordInterstitial(Context context) {
        lastInterstitial = SystemClock.elapsedRealtime();
    }

    public static void markDismissed() {
        lastInterstitial = SystemClock.elapsedRealtime();
    }

    public static Activity activityFor(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the wrapper chain ends without an Activity, as for the Application context.
        return null;
    }
}
