/*
 * Screen with a gallery button and a rate button, each handled by its own listener class that
 * receives this activity, plus a banner in the small ad space.
 */
package com.car.vvc.js.prr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.NotSerieGalleryListener;
import app.ads.promo.NotSerieRateClickListener;
import app.core.main.ads.AppConfig;

import mazzrenn.injector.car.R;

public class NotSeriePlace extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_screen_notserie);

        findViewById(R.id.gallery).setOnClickListener(new NotSerieGalleryListener(this));
        findViewById(R.id.rate).setOnClickListener(new NotSerieRateClickListener(this));

        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
