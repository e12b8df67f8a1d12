package app.ads.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.text.util.TextUtil;

import com.car.vvc.js.prr.PantallaClose;

import java.util.Objects;

public final class PantallaCloseRateListener implements View.OnClickListener {
    public final PantallaClose screen;

    @Override
    public final void onClick(View view) {
        PantallaClose pantallaClose = this.screen;
        Objects.requireNonNull(pantallaClose);
        pantallaClose.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtil.startBuilder("https://play.google.com/store/apps/details?id=").append(pantallaClose.getPackageName()).toString())));
    }

    public PantallaCloseRateListener(PantallaClose screen) {
        this.screen = screen;
    }
}
