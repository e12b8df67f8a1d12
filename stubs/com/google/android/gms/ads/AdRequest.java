// Stand-in for AdMob's AdRequest: AdMob cannot be reached here. Every load of this stand-in
// answers on the main thread, with no fill unless a test's own call has set nextFill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    /** Set by a test only: what the next load gets (a NativeAd for a native load); null is no fill. */
    public static Object nextFill;

    /** Answers a load: loaded with the fill, else failed. */
    public static void answer(Consumer<Object> loaded, Runnable failed) {
        Object fill = nextFill;
        // Cleared at once, so a test's fill answers only the next load.
        nextFill = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) {
                loaded.accept(fill);
            } else {
                failed.run();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
