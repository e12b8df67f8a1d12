/*
 * Click handler on the PantallaMenu screen that opens the gallery through AppConfig.open when
 * gallery items exist.
 */
package app.ads.promo;

import android.content.Intent;
import android.view.View;

import app.core.main.ads.AppConfig;

import com.car.vvc.js.prr.GalleryPlace;
import com.car.vvc.js.prr.PantallaMenu;

import java.util.Objects;

import org.json.JSONArray;

public final class PantallaMenuGalleryListener implements View.OnClickListener {
    public final PantallaMenu menu;

    @Override
    public final void onClick(View view) {
        PantallaMenu pantallaMenu = this.menu;
        Objects.requireNonNull(pantallaMenu);
        JSONArray jsonArray = AppConfig.galleryItems;
        // A null galleryItems array counts as length 0, so when there are no items open receives a
        // null intent instead of one for GalleryPlace.
        if ((jsonArray != null ? jsonArray.length() : 0) <= 0) {
            AppConfig.open(pantallaMenu, null);
        } else {
            AppConfig.open(pantallaMenu, new Intent(pantallaMenu, GalleryPlace.class));
        }
    }

    public PantallaMenuGalleryListener(PantallaMenu menu) {
        this.menu = menu;
    }
}
