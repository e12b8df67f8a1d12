/*
 * Load listener for native requests from loadNative: on a load failure it retries the same
 * container with AdBannerLoader.loadMediumBanner and passes the int through unchanged.
 */
package app.ads.promo;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class MediumBannerFallbackListener extends AdListener {
    public final LinearLayout container;
    public final int i;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdBannerLoader.loadMediumBanner(container, i);
    }

    public MediumBannerFallbackListener(LinearLayout container, int i) {
        this.container = container;
        this.i = i;
    }
}
