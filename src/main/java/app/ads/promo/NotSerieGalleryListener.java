/*
 * Click handler on the NotSeriePlace screen that opens the gallery through AppConfig.open when
 * gallery items exist.
 */
package app.ads.promo;

import android.content.Intent;
import android.view.View;

import app.core.main.ads.AppConfig;

import com.car.vvc.js.prr.GalleryPlace;
import com.car.vvc.js.prr.NotSeriePlace;

import java.util.Objects;

import org.json.JSONArray;

public final class NotSerieGalleryListener implements View.OnClickListener {
    public final NotSeriePlace place;

    @Override
    public final void onClick(View view) {
        NotSeriePlace ns = this.place;
        Objects.requireNonNull(ns);
        JSONArray jsonArray = AppConfig.galleryItems;
        // A null galleryItems array counts as length 0, so when there are no items open receives a
        // null intent instead of one for GalleryPlace.
        if ((jsonArray != null ? jsonArray.length() : 0) <= 0) {
            AppConfig.open(ns, null);
        } else {
            AppConfig.open(ns, new Intent(ns, GalleryPlace.class));
        }
    }

    public NotSerieGalleryListener(NotSeriePlace place) {
        this.place = place;
    }
}
