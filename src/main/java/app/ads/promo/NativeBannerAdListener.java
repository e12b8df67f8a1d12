/*
 * Native-ad load listener used by AdBannerLoader.loadNativeBanner that shows each loaded ad in a
 * NativeBannerView inflated from R.layout.rocky_admob_native_banner, instead of the default layout
 * DefaultNativeAdListener uses.
 */
package app.ads.promo;

import android.widget.LinearLayout;

import app.core.widget.views.nativead.NativeBannerView;

import com.google.android.gms.ads.nativead.NativeAd;

import mazzrenn.injector.car.R;

public final class NativeBannerAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final LinearLayout container;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        LinearLayout linearLayout = this.container;
        NativeBannerView nativeBannerView = new NativeBannerView(linearLayout.getContext(), R.layout.rocky_admob_native_banner);
        nativeBannerView.setNativeAd(nativeAd);
        // Each call appends another view, and earlier children of the container are left in place.
        linearLayout.addView(nativeBannerView);
    }

    public NativeBannerAdListener(LinearLayout container) {
        this.container = container;
    }
}
