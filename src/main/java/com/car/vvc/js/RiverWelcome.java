/*
 * Welcome screen on the shared one-button layout. The button keeps the layout's own label and
 * leads to RiverGenerate behind an interstitial, and a banner fills the small ad space.
 */
package com.car.vvc.js;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.ads.AppConfig;

import com.car.uio.adfs.xcsa.RiverGenerate;

import mazzrenn.injector.car.R;

public class RiverWelcome extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_screen_one);

        findViewById(R.id.next).setOnClickListener(v -> AppConfig.open(this, new Intent(this, RiverGenerate.class)));

        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
