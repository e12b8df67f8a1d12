/*
 * Rows are built at runtime from AppConfig.galleryItems, and Glide loads each picture. Each tap
 * goes through the interstitial and passes the picture string as the picture extra.
 */
package com.car.vvc.js.prr;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.GalleryRateClickListener;
import app.core.main.ads.AppConfig;

import com.bumptech.glide.Glide;
import com.car.uio.adfs.xcsa.GalleryPantalla;

import mazzrenn.injector.car.R;

/** The config's pictures, one under the other; a tap opens one in GalleryPantalla. */
public class GalleryPlace extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_screen_gallery_list);

        LinearLayout list = findViewById(R.id.list);
        // Fixed 200 dp row height in pixels: at density 3.0 each row is 600 px tall.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        // galleryItems must be set before this screen opens. An empty array leaves only the rate
        // button and the banner.
        for (int i = 0; i < AppConfig.galleryItems.length(); i++) {
            String picture = AppConfig.galleryItems.optString(i);
            ImageView entry = new ImageView(this);
            entry.setScaleType(ImageView.ScaleType.CENTER_CROP);
            list.addView(entry, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            Glide.with(this).load(picture).into(entry);
            // picture is a fresh local on each pass, so every row's listener keeps its own entry.
            entry.setOnClickListener(v -> AppConfig.open(this, new Intent(this, GalleryPantalla.class).putExtra("picture", picture)));
        }
        findViewById(R.id.rate).setOnClickListener(new GalleryRateClickListener(this));

        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
