/*
 * Start screen: its button, relabelled with the start string, opens PantallaMenu behind an
 * interstitial, and the small ad space gets a banner.
 */
package com.car.uio;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.ads.AppConfig;

import com.car.vvc.js.prr.PantallaMenu;

import mazzrenn.injector.car.R;

public class PantallaStart extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_screen_one);

        Button next = findViewById(R.id.next);
        next.setText(R.string.start);
        // With an AdMob fill, the menu starts only after the ad is dismissed.
        next.setOnClickListener(v -> AppConfig.open(this, new Intent(this, PantallaMenu.class)));

        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
