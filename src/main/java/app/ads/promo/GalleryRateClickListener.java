package app.ads.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.text.util.TextUtil;

import com.car.vvc.js.prr.GalleryPlace;

import java.util.Objects;

public final class GalleryRateClickListener implements View.OnClickListener {
    public final GalleryPlace place;

    @Override
    public final void onClick(View view) {
        GalleryPlace ps = this.place;
        Objects.requireNonNull(ps);
        try {
            ps.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ps.getPackageName())));
        } catch (ActivityNotFoundException e) {
            ps.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtil.startBuilder("https://play.google.com/store/apps/details?id=").append(ps.getPackageName()).toString())));
        }
    }

    public GalleryRateClickListener(GalleryPlace place) {
        this.place = place;
    }
}
