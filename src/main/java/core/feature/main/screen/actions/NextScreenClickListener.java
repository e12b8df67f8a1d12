/*
 * On a tap, records funnel_done in the private prefs file, then opens PantallaStart from
 * RiverGenerate behind an interstitial.
 */
package core.feature.main.screen.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.main.ads.AppConfig;

import com.car.uio.PantallaStart;
import com.car.uio.adfs.xcsa.RiverGenerate;

/** Ends the funnel: it is not shown again. */
public final class NextScreenClickListener implements View.OnClickListener {
    public final RiverGenerate screen;

    @Override
    public final void onClick(View view) {
        // apply updates the in-memory preferences at once and writes to disk later, so the flag is
        // set before the next screen opens.
        screen.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("funnel_done", true).apply();
        AppConfig.open(screen, new Intent(screen, PantallaStart.class));
    }

    public NextScreenClickListener(RiverGenerate screen) {
        this.screen = screen;
    }
}
