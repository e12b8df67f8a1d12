/*
 * Menu screen with two ad spaces: a native ad NATIVE_HEIGHT dp tall in the big space and a banner
 * in the small one. The next button leads to NotSeriePlace behind an interstitial.
 */
package com.car.vvc.js.prr;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.AdBannerLoader;
import app.ads.promo.PantallaMenuGalleryListener;
import app.core.main.ads.AppConfig;

import mazzrenn.injector.car.R;

public class PantallaMenu extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_screen_menu);

        findViewById(R.id.gallery).setOnClickListener(new PantallaMenuGalleryListener(this));
        findViewById(R.id.next).setOnClickListener(v -> AppConfig.open(this, new Intent(this, NotSeriePlace.class)));

        // Without an AdMob fill, both spaces show web ads instead, as the ads test checks.
        AdBannerLoader.loadNative(findViewById(R.id.big_strispace), AppConfig.NATIVE_HEIGHT);
        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
