/*
 * Click handler for the PantallaClose screen: it passes the screen to StartAppAd.onBackPressed,
 * then closes it and every activity below it in the same task with finishAffinity.
 */
package app.ads.promo;

import android.view.View;

import com.car.vvc.js.prr.PantallaClose;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Objects;

public final class ExitClickListener implements View.OnClickListener {
    public final PantallaClose screen;

    @Override
    public final void onClick(View view) {
        PantallaClose pantallaClose = this.screen;
        Objects.requireNonNull(pantallaClose);
        StartAppAd.onBackPressed(pantallaClose);
        pantallaClose.finishAffinity();
    }

    public ExitClickListener(PantallaClose screen) {
        this.screen = screen;
    }
}
