/*
 * Holds the fetched config in static fields that every screen reads, and routes each ad request.
 * open and loadBanner go through AdBannerLoader, and the fallback methods show the web ads whose
 * URLs the config's web object holds.
 */
package app.core.main.ads;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import app.ads.promo.AdBannerLoader;

import b.t.WebAd;

import com.car.uio.adfs.xcsa.WebAdNetwork$WebInterstitial;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The config that PantallaOpener fetched, and the entry points of the ads: AdMob first, the web
 * ads of the config's web object as the fallbacks.
 */
public class AppConfig {
    // Holds an empty admob object until the config arrives: the app-open ad reads it at start.
    public static JSONObject config = new JSONObject(Collections.singletonMap("admob", new JSONObject()));
    /**
     * The config's gallery array, which GalleryPlace reads; it stays null until a config with one
     * arrives.
     */
    public static JSONArray galleryItems;

    // Heights in dp of the web banner and of the web native ad.
    public static final int BANNER_HEIGHT = 100;
    public static final int NATIVE_HEIGHT = 250;

    /** Shows an interstitial, then starts intent; a null intent shows the ad alone. */
    public static void open(Context context, Intent intent) {
        // As the tests expect, with an AdMob fill the next screen starts only when the ad is
        // dismissed. Without a fill, or while AdPolicy refuses, the web fallback runs.
        AdBannerLoader.showInterstitial(context, intent, 0);
    }

    public static void loadBanner(LinearLayout container) {
        AdBannerLoader.loadNativeBanner(container, BANNER_HEIGHT);
    }

    /** The next screen, with the web interstitial over it. */
    public static void fallbackInterstitial(int network, Context context, Intent intent, int delay) {
        if (intent != null) {
            // Starting the next screen first puts the web interstitial above it, so closing the
            // interstitial lands on that screen.
            context.startActivity(intent);
        }
        context.startActivity(new Intent(context, WebAdNetwork$WebInterstitial.class));
    }

    public static void fallbackBanner(int network, LinearLayout container, int height) {
        WebAd.show(container, config.optJSONObject("web").optString("banner"), LinearLayout.LayoutParams.MATCH_PARENT, height);
    }

    public static void fallbackNative(int network, LinearLayout container, int height) {
        WebAd.show(container, config.optJSONObject("web").optString("native"), LinearLayout.LayoutParams.MATCH_PARENT, height);
    }
}
