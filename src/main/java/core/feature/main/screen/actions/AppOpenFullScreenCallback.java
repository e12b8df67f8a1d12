/*
 * Keeps the app-open handler's shared state in step with the ad on screen. A static flag is raised
 * while the ad shows, and after dismissal the slot is emptied and a new load starts.
 */
package core.feature.main.screen.actions;

import com.car.uio.adfs.xcsa.AdNetworkAppOpen;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AdNetworkAppOpen appOpen;

    @Override
    public void onAdShowedFullScreenContent() {
        AdNetworkAppOpen.isAdShowing = true;
    }

    // Once the ad is closed, another one is loaded for the next time the app comes back.
    @Override
    public void onAdDismissedFullScreenContent() {
        // Emptied before loadAd, so an ad that the new load stores is not wiped out afterwards.
        appOpen.appOpenAd = null;
        AdNetworkAppOpen.isAdShowing = false;
        appOpen.loadAd();
    }

    public AppOpenFullScreenCallback(AdNetworkAppOpen appOpen) {
        this.appOpen = appOpen;
    }
}
