/*
 * Turns the config server's body into the app's config. It decodes the body through
 * PantallaOpener.decryptHex, parses it as JSON and publishes it in AppConfig. Then it replaces the
 * launcher with the update screen or the close screen.
 */
package core.feature.base;

import android.content.Intent;

import app.core.main.ads.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.car.vvc.PantallaOpener;
import com.car.vvc.js.prr.PantallaClose;
import com.car.vvc.js.prr.PantallaUpdate;

import org.json.JSONObject;

public final class ConfigResponseListener implements Response.Listener<String> {
    public final PantallaOpener screen;

    @Override
    public final void onResponse(String response) {
        JSONObject config;
        // A body that does not decrypt to a JSON object goes the way of a failed request.
        try {
            config = new JSONObject(new String(screen.decryptHex(response)));
        } catch (Exception e) {
            new ConfigErrorListener(screen).onErrorResponse(new VolleyError(e));
            return;
        }
        AppConfig.config = config;
        AppConfig.galleryItems = config.optJSONArray("gallery");
        JSONObject settings = config.optJSONObject("settings");
        // optString gives an empty string for a missing key, so only a non-empty update value
        // picks PantallaUpdate. A config with no settings object picks PantallaClose.
        boolean update = settings != null && !settings.optString("update").isEmpty();
        screen.startActivity(new Intent(screen, update ? PantallaUpdate.class : PantallaClose.class));
        // Finishing keeps the launcher out of the back stack, and the config tests wait for this
        // finish.
        screen.finish();
    }

    public ConfigResponseListener(PantallaOpener screen) {
        this.screen = screen;
    }
}
