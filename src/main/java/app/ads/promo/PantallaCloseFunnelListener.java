/*
 * Click handler on PantallaClose that chooses the next screen from a config flag and a saved
 * preference, then passes it to AppConfig.open.
 */
package app.ads.promo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.main.ads.AppConfig;

import com.car.uio.PantallaStart;
import com.car.vvc.js.RiverWelcome;
import com.car.vvc.js.prr.PantallaClose;

import java.util.Objects;

public final class PantallaCloseFunnelListener implements View.OnClickListener {
    public final PantallaClose screen;

    @Override
    public final void onClick(View view) {
        PantallaClose pantallaClose = this.screen;
        Objects.requireNonNull(pantallaClose);
        // The funnel counts as on only when config has a non-null "settings" entry whose "funnel"
        // flag is true; optBoolean returns false when the key is absent.
        boolean funnelOn = !AppConfig.config.isNull("settings")
                && AppConfig.config.optJSONObject("settings").optBoolean("funnel");
        Intent next;
        // Example: funnel on and "funnel_done" not yet true in the "prefs" file leads to
        // RiverWelcome; funnel off, or funnel_done true, leads to PantallaStart.
        if (funnelOn && !pantallaClose.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("funnel_done", false)) {
            next = new Intent(pantallaClose, RiverWelcome.class);
        } else {
            next = new Intent(pantallaClose, PantallaStart.class);
        }
        AppConfig.open(pantallaClose, next);
    }

    public PantallaCloseFunnelListener(PantallaClose screen) {
        this.screen = screen;
    }
}
