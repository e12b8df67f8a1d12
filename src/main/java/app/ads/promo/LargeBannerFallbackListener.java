/*
 * Load listener for native-banner requests: on a load failure it retries the same container with
 * AdBannerLoader.loadLargeBanner and passes the int through unchanged.
 */
package app.ads.promo;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class LargeBannerFallbackListener extends AdListener {
    public final LinearLayout container;
    public final int i;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdBannerLoader.loadLargeBanner(container, i);
    }

    public LargeBannerFallbackListener(LinearLayout container, int i) {
        this.container = container;
        this.i = i;
    }
}
