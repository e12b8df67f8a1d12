/*
 * Loads AdMob interstitial, banner and native ads, reading each ad unit id from the "admob" object
 * of AppConfig.config. The interstitial and native paths first check AdPolicy.isAllowed. Each
 * format falls back in a chain: a native ad that fails to load retries with a banner-size AdView,
 * and an AdView that fails, like a refused request, goes to an AppConfig fallback method with 4
 * and the caller's values. Ad views join the caller's LinearLayout only after their ad loads, and
 * InterstitialDismissCallback starts a pending intent once an interstitial closes.
 */
package app.ads.promo;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import app.core.main.ads.AdPolicy;
import app.core.main.ads.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdBannerLoader {
    public static final char[] DOT_XYZ = {'.', 'x', 'y', 'z'};

    // Context and intent to start once the interstitial is dismissed.
    static class PendingLaunch {
        final Context context;
        final Intent intent;

        PendingLaunch(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }
    }

    /**
     * The delay is never used on the AdMob path; it only reaches AppConfig.fallbackInterstitial,
     * both when the policy refuses and when loading fails.
     */
    public static void showInterstitial(final Context context, final Intent intent,
                                        int delay) {
        if (AdPolicy.isAllowed(context)) {
            // The interstitial is recorded before the load result is known, so a request that
            // later fails to load is still recorded; a null intent records nothing.
            if (intent != null) {
                AdPolicy.recordInterstitial(context);
            }
            InterstitialAd.load(context,
                    AppConfig.config.optJSONObject("admob").optString("interstitial"),
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AppConfig.fallbackInterstitial(4, context, intent, delay);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // With a null intent no callback is set, so nothing is launched when
                            // the ad closes.
                            ad.show(AdPolicy.activityFor(context));
                            if (intent != null) {
                                ad.setFullScreenContentCallback(
                                        new InterstitialDismissCallback(
                                                new PendingLaunch(context, intent)));
                            }
                        }
                    });
        } else {
            AppConfig.fallbackInterstitial(4, context, intent, delay);
        }
    }

    /**
     * Loads a LARGE_BANNER AdView with the "banner" unit and adds it to the container only in
     * onAdLoaded, so a failed load leaves the container as it was and hands off to fallbackBanner.
     * No AdPolicy check is made here.
     */
    public static void loadLargeBanner(final LinearLayout container, int i) {
        AdView adView = new AdView(container.getContext());
        adView.setAdUnitId(AppConfig.config.optJSONObject("admob").optString("banner"));
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AppConfig.fallbackBanner(4, container, i);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Uses the same "banner" unit id at MEDIUM_RECTANGLE size, but a failure goes to
     * fallbackNative rather than fallbackBanner, matching loadNative's own fallback.
     */
    public static void loadMediumBanner(final LinearLayout container, int i) {
        AdView adView = new AdView(container.getContext());
        adView.setAdUnitId(AppConfig.config.optJSONObject("admob").optString("banner"));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AppConfig.fallbackNative(4, container, i);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Chain: native ad from "nativebanner", then on load failure loadLargeBanner, then
     * fallbackBanner. An empty "nativebanner" id skips straight to loadLargeBanner.
     */
    public static void loadNativeBanner(LinearLayout container, int i) {
        if (AdPolicy.isAllowed(container.getContext())) {
            if (!AppConfig.config.optJSONObject("admob").optString("nativebanner")
                    .isEmpty()) {
                new AdLoader.Builder(container.getContext(),
                        AppConfig.config.optJSONObject("admob").optString("nativebanner"))
                        .forNativeAd(new NativeBannerAdListener(container))
                        .withAdListener(new LargeBannerFallbackListener(container, i))
                        .build().loadAd(new AdRequest.Builder().build());
            } else {
                loadLargeBanner(container, i);
            }
        } else {
            AppConfig.fallbackBanner(4, container, i);
        }
    }

    /**
     * Chain: native ad from "native" shown by DefaultNativeAdListener, then on failure
     * loadMediumBanner, then fallbackNative. An empty "native" id goes straight to
     * loadMediumBanner.
     */
    public static void loadNative(LinearLayout container, int i) {
        if (AdPolicy.isAllowed(container.getContext())) {
            if (!AppConfig.config.optJSONObject("admob").optString("native").isEmpty()) {
                new AdLoader.Builder(container.getContext(),
                        AppConfig.config.optJSONObject("admob").optString("native"))
                        .forNativeAd(new DefaultNativeAdListener(container))
                        .withAdListener(new MediumBannerFallbackListener(container, i))
                        .build().loadAd(new AdRequest.Builder().build());
            } else {
                loadMediumBanner(container, i);
            }
        } else {
            AppConfig.fallbackNative(4, container, i);
        }
    }
}
