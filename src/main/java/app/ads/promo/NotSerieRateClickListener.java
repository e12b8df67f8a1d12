package app.ads.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.text.util.TextUtil;

import com.car.vvc.js.prr.NotSeriePlace;

import java.util.Objects;

public final class NotSerieRateClickListener implements View.OnClickListener {
    public final NotSeriePlace place;

    @Override
    public final void onClick(View view) {
        NotSeriePlace ns = this.place;
        Objects.requireNonNull(ns);
        try {
            ns.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ns.getPackageName())));
        } catch (ActivityNotFoundException e) {
            ns.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtil.startBuilder("https://play.google.com/store/apps/details?id=").append(ns.getPackageName()).toString())));
        }
    }

    public NotSerieRateClickListener(NotSeriePlace place) {
        this.place = place;
    }
}
