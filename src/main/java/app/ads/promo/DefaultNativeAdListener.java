/*
 * Native-ad load listener used by AdBannerLoader.loadNative: it wraps each loaded NativeAd in a
 * NativeBannerView built with the one-argument constructor and appends it to the container it
 * holds.
 */
package app.ads.promo;

import android.widget.LinearLayout;

import app.core.widget.views.nativead.NativeBannerView;

import com.google.android.gms.ads.nativead.NativeAd;

public final class DefaultNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final LinearLayout container;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        LinearLayout linearLayout = this.container;
        NativeBannerView nativeBannerView = new NativeBannerView(linearLayout.getContext());
        nativeBannerView.setNativeAd(nativeAd);
        linearLayout.addView(nativeBannerView);
    }

    public DefaultNativeAdListener(LinearLayout container) {
        this.container = container;
    }
}
