/*
 * Robolectric tests of the interstitial, banner, native and app-open paths. AdRequest.nextFill
 * sets whether the next request fills, and with what, and FullScreenAd.showing is the full-screen
 * ad now up, which a test can dismiss. The tests check which screens started and which URL each
 * web ad loaded against AppTest's sample config.
 */
package mazzrenn.injector.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.main.ads.AdPolicy;
import app.core.main.ads.AppConfig;

import com.car.uio.PantallaStart;
import com.car.uio.adfs.xcsa.AdNetworkAppOpen;
import com.car.uio.adfs.xcsa.WebAdNetwork$WebInterstitial;
import com.car.vvc.CarApp;
import com.car.vvc.js.prr.PantallaMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Interstitials, banners and natives with their web fallbacks, and the app-open ad. */
public class AdsTest extends AppTest {

    private static String web(String ad) throws Exception {
        // getJSONObject and getString throw when a key is missing, so a sample config without that
        // ad fails the test here.
        return AppConfig.config.getJSONObject("web").getString(ad);
    }

    /** The URL that the web ad in container loads. */
    private static String webAd(LinearLayout container) throws Exception {
        // The web ad may appear only after the AdMob attempt ends, so this waits for the first
        // child.
        idleUntil(() -> container.getChildCount() > 0);
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void filledInterstitialOpensNextScreenOnDismissalThenWaitsItsTime() throws Exception {
        PantallaStart screen = start(PantallaStart.class);
        AdRequest.nextFill = true;
        // An empty list means nothing starts while the AdMob ad is up; the dismissal then starts
        // the menu.
        assertEquals(List.of(), tap(screen, R.id.next));
        FullScreenAd.showing.dismiss();
        assertEquals(List.of("PantallaMenu"), started());

        // Until AdPolicy's time has passed, the web interstitial serves.
        AdRequest.nextFill = true;
        assertEquals(List.of("PantallaMenu", "WebAdNetwork$WebInterstitial"), tap(screen, R.id.next));
        // Advancing the looper clock by INTERVAL_MS also advances SystemClock under Robolectric,
        // which reopens AdPolicy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPolicy.INTERVAL_MS));
        assertEquals(List.of(), tap(screen, R.id.next));
        assertNotNull(FullScreenAd.showing);
    }

    @Test
    public void webInterstitialShowsItsPageAndClosesAfterTimer() throws Exception {
        WebAdNetwork$WebInterstitial ad = start(WebAdNetwork$WebInterstitial.class);
        LinearLayout container = ad.findViewById(R.id.big_strispace);
        assertEquals(web("interstitial"), webAd(container));
        WebView page = (WebView) container.getChildAt(0);
        // true means the WebView does not follow the link itself; WebScreenTool receives it
        // instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/"));
        assertEquals(List.of("WebScreenTool"), started());

        TextView timer = ad.findViewById(R.id.timer);
        timer.performClick();
        assertFalse(ad.isFinishing());
        // After 5 s the timer shows the close mark, and a tap then finishes the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("✖", timer.getText().toString());
        timer.performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adSpacesFallBackToWebAdsAndShowFilledNativeBanner() throws Exception {
        PantallaMenu menu = start(PantallaMenu.class);
        // nextFill is null from AppTest, so both spaces fall back to their web URLs.
        assertEquals(web("native"), webAd(menu.findViewById(R.id.big_strispace)));
        assertEquals(web("banner"), webAd(menu.findViewById(R.id.trujsmall_strispace)));

        // A NativeAd fill makes the small banner space show the native ad's texts instead of a web
        // page.
        AdRequest.nextFill = new NativeAd("Headline", "Body", "Install");
        PantallaStart screen = start(PantallaStart.class);
        LinearLayout banner = screen.findViewById(R.id.trujsmall_strispace);
        idleUntil(() -> banner.getChildCount() > 0);
        assertEquals("Install", ((TextView) banner.findViewById(R.id.call_to_action)).getText().toString());
    }

    @Test
    public void appOpenAdShowsOnComingBackAndReloadsAfterDismissal() throws Exception {
        AdNetworkAppOpen appOpen = ((CarApp) app()).appOpen;
        ActivityController<PantallaStart> screen = Robolectric.buildActivity(PantallaStart.class).setup();
        // Pausing and stopping sends the app to the background. The first return only loads an ad,
        // because none is ready yet.
        screen.pause().stop();
        AdRequest.nextFill = true;
        screen.restart();
        idleUntil(() -> appOpen.appOpenAd != null);

        // A second round trip shows the loaded ad, and the callback raises the static flag.
        screen.stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(appOpen.appOpenAd, FullScreenAd.showing);
        assertTrue(AdNetworkAppOpen.isAdShowing);

        AdRequest.nextFill = true;
        // A fill is queued before the dismissal so that the reload it triggers can fill.
        FullScreenAd.showing.dismiss();
        assertFalse(AdNetworkAppOpen.isAdShowing);
        assertNull(appOpen.appOpenAd);
        idleUntil(() -> appOpen.appOpenAd != null);
    }
}
