/*
 * Click handler on PantallaUpdate that opens the URL stored under "update" in the config's
 * "settings" object, using an ACTION_VIEW intent.
 */
package app.ads.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.main.ads.AppConfig;

import com.car.vvc.js.prr.PantallaUpdate;

import java.util.Objects;

import org.json.JSONObject;

public final class UpdateClickListener implements View.OnClickListener {
    public final PantallaUpdate updateScreen;

    @Override
    public final void onClick(View view) {
        PantallaUpdate pantallaUpdate = this.updateScreen;
        Objects.requireNonNull(pantallaUpdate);
        JSONObject settings = AppConfig.config.optJSONObject("settings");
        // A missing "settings" object throws NullPointerException at this check, before any intent
        // is built.
        Objects.requireNonNull(settings);
        pantallaUpdate.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.optString("update"))));
    }

    public UpdateClickListener(PantallaUpdate updateScreen) {
        this.updateScreen = updateScreen;
    }
}
