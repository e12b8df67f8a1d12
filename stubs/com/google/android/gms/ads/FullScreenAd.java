// Part of the AdMob stand-in (AdMob cannot be reached here): what its interstitial and app-open
// ads share. A shown ad reports that it showed; only a test's own call dismisses it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    /** The ad on the screen, if any. */
    public static FullScreenAd showing;

    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is drawn and no activity opens here; only the showed callback is posted.
     */
    public void show(Activity activity) {
        showing = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
    }

    /** Called by a test only: the user closes the ad. */
    public void dismiss() {
        showing = null;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
