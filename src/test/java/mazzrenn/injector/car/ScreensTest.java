/*
 * Drives the app's screens under Robolectric by starting an activity, tapping one of its buttons
 * and checking what the tap launches: the next screen's class name followed by the AD activity, or
 * a store, market or update link. Between taps the test edits AppConfig.config settings and
 * AppConfig.galleryItems to switch which path a button takes. Where a screen acts later, such as a
 * timer, an image load or a wallpaper write, the main looper is idled first. Pictures, the web ad
 * page and the config come from the inherited server, so the gallery and wallpaper checks rest on
 * the files it serves.
 */
package mazzrenn.injector.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.main.ads.AppConfig;

import com.car.uio.PantallaStart;
import com.car.uio.adfs.xcsa.GalleryPantalla;
import com.car.uio.adfs.xcsa.RiverGenerate;
import com.car.vvc.WebScreenTool;
import com.car.vvc.js.RiverWelcome;
import com.car.vvc.js.prr.GalleryPlace;
import com.car.vvc.js.prr.NotSeriePlace;
import com.car.vvc.js.prr.PantallaClose;
import com.car.vvc.js.prr.PantallaMenu;
import com.car.vvc.js.prr.PantallaUpdate;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

/** The screens, tapped through as a user would. */
public class ScreensTest extends AppTest {
    /**
     * Matched as a whole entry in tap results, and with endsWith against the class name of a
     * started component.
     */
    private static final String AD = "WebAdNetwork$WebInterstitial";
    /**
     * The web store page for this package; rate buttons and the web screen are expected to produce
     * it or turn it into a market link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=mazzrenn.injector.car";

    /**
     * The same close screen is tapped four times; settings and prefs changed in between decide
     * where the start button leads.
     */
    @Test
    public void closeScreenStartsFunnelOnceThenStartScreen() throws Exception {
        PantallaClose close = start(PantallaClose.class);
        // With funnel off, start goes straight to PantallaStart.
        AppConfig.config.getJSONObject("settings").put("funnel", false);
        assertEquals(List.of("PantallaStart", AD), tap(close, R.id.start));
        // With funnel on, the same button opens RiverWelcome first.
        AppConfig.config.getJSONObject("settings").put("funnel", true);
        assertEquals(List.of("RiverWelcome", AD), tap(close, R.id.start));

        assertEquals(List.of("RiverGenerate", AD), tap(start(RiverWelcome.class), R.id.next));
        RiverGenerate generate = start(RiverGenerate.class);
        assertEquals(View.GONE, generate.findViewById(R.id.next).getVisibility());
        // The next button starts GONE, so four seconds of main-looper time are run to let the
        // screen's delayed work happen before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("PantallaStart", AD), tap(generate, R.id.next));
        // Finishing the funnel records funnel_done, which is why the last tap skips RiverWelcome
        // even though funnel is still true.
        assertTrue(app().getSharedPreferences("prefs", 0).getBoolean("funnel_done", false));
        assertEquals(List.of("PantallaStart", AD), tap(close, R.id.start));
    }

    @Test
    public void closeScreenRatesAndExits() throws Exception {
        PantallaClose close = start(PantallaClose.class);
        assertEquals(List.of(STORE), tap(close, R.id.rate));
        // Exit starts nothing, so only the finishing state is checked.
        tap(close, R.id.exit);
        assertTrue(close.isFinishing());
    }

    @Test
    public void menusLeadToGalleryAndRating() throws Exception {
        assertEquals(List.of("PantallaMenu", AD), tap(start(PantallaStart.class), R.id.next));
        PantallaMenu menu = start(PantallaMenu.class);
        assertEquals(List.of("GalleryPlace", AD), tap(menu, R.id.gallery));
        assertEquals(List.of("NotSeriePlace", AD), tap(menu, R.id.next));
        Activity notSerie = start(NotSeriePlace.class);
        assertEquals(List.of("GalleryPlace", AD), tap(notSerie, R.id.gallery));
        // Unlike the close screen, whose rate tap yields the web page, this screen's rate tap
        // yields a market link.
        assertEquals(List.of("market://details?id=mazzrenn.injector.car"), tap(notSerie, R.id.rate));

        // With no pictures, the gallery buttons show an ad and stay.
        AppConfig.galleryItems = new JSONArray();
        // The list holds only AD: no screen follows the ad.
        assertEquals(List.of(AD), tap(menu, R.id.gallery));
        assertEquals(List.of(AD), tap(notSerie, R.id.gallery));
    }

    @Test
    public void galleryOpensPictureThatBecomesWallpaper() throws Exception {
        GalleryPlace place = start(GalleryPlace.class);
        LinearLayout list = place.findViewById(R.id.list);
        // One child per gallery entry; two are expected from the served config.
        assertEquals(2, list.getChildCount());
        // The second entry is clicked, so the picture URL checked below ends in picture2.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith(AD));
        // getNextStartedActivity takes intents off a queue, so this second call returns the
        // gallery screen's intent, which was started after the AD one.
        GalleryPantalla screen = start(shadowOf(app()).getNextStartedActivity());
        assertEquals(server.address() + "/picture2.png", screen.picture);
        ImageView photo = screen.findViewById(R.id.photo);
        // The photo loads from the server, so the looper is run until its drawable is set.
        idleUntil(() -> photo.getDrawable() != null);
        View card = screen.findViewById(R.id.wallpaper);
        // Each photo tap toggles the wallpaper card: visible after the first, gone after the
        // second.
        photo.performClick();
        assertEquals(View.VISIBLE, card.getVisibility());
        photo.performClick();
        assertEquals(View.GONE, card.getVisibility());

        card.performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app());
        // Tapping the card writes the system wallpaper. The looper is run until a bitmap exists,
        // then its top-left pixel is compared as an ARGB int.
        idleUntil(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(0xffc62828, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
    }

    @Test
    public void galleryRatesOnWebStoreWhereNoAppTakesMarket() throws Exception {
        GalleryPlace place = start(GalleryPlace.class);
        // With checkActivities on, startActivity fails for any intent that nothing resolves, so
        // the market link cannot open and only the web store page registered next can.
        shadowOf(app()).checkActivities(true);
        // A bare ResolveInfo is enough to make the STORE intent resolvable.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), new android.content.pm.ResolveInfo());
        assertEquals(List.of(STORE), tap(place, R.id.rate));
    }

    @Test
    public void updateScreenOpensUpdateLink() throws Exception {
        // The update button opens whatever link settings.update holds.
        AppConfig.config.getJSONObject("settings").put("update", "market://details?id=new");
        assertEquals(List.of("market://details?id=new"), tap(start(PantallaUpdate.class), R.id.next));
    }

    @Test
    public void webScreenLoadsUrlHandsOnLinksAndDownloadsAndCloses() throws Exception {
        String page = server.address() + "/ad.html";
        WebScreenTool web = start(new Intent(app(), WebScreenTool.class).putExtra("url", page));
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // STORE is reported as handled and started as the market link, the first entry in
        // started() below.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, STORE));
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "mailto:a@b.c"));
        // The download's URL is started as well, the third entry.
        shadowOf(web.webView).getDownloadListener().onDownloadStart(page, "", "", "text/html", 1);
        assertEquals(List.of("market://details?id=mazzrenn.injector.car", "mailto:a@b.c", page), started());
        // From here unresolved intents fail: tel:1 is still reported as handled, while STORE now
        // returns false, leaving the page to the WebView.
        shadowOf(app()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "tel:1"));
        assertFalse(client.shouldOverrideUrlLoading(web.webView, STORE));
        // The proxy answers false to every call, so the request is not for the main frame; the
        // screen must stay open after this error.
        client.onReceivedError(web.webView, (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {android.webkit.WebResourceRequest.class}, (proxy, method, args) -> false), null);
        assertFalse(web.isFinishing());
        // The back button is what finishes the screen.
        tap(web, R.id.back);
        assertTrue(web.isFinishing());
    }
}
