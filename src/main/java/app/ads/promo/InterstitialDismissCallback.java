/*
 * Full-screen callback that holds a PendingLaunch and starts its intent after the interstitial
 * closes, so navigation waits for the ad.
 */
package app.ads.promo;

import app.core.main.ads.AdPolicy;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final AdBannerLoader.PendingLaunch launch;

    public InterstitialDismissCallback(AdBannerLoader.PendingLaunch launch) {
        this.launch = launch;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissal is reported to AdPolicy before the launch; the failed-to-show path below
        // launches without this call.
        AdPolicy.markDismissed();
        this.launch.context.startActivity(this.launch.intent);
    }

    /** An interstitial that cannot be shown is never dismissed: the pending intent starts now. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        this.launch.context.startActivity(this.launch.intent);
    }
}
