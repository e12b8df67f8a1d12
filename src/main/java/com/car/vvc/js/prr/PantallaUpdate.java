/*
 * The launcher opens this screen when the config's settings carry an update value. It reuses the
 * one-button layout, relabels the button with the update string and hands the tap to
 * UpdateClickListener, with a banner below.
 */
package com.car.vvc.js.prr;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.UpdateClickListener;
import app.core.main.ads.AppConfig;

import mazzrenn.injector.car.R;

public class PantallaUpdate extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_screen_one);

        Button update = findViewById(R.id.next);
        update.setText(R.string.update);
        update.setOnClickListener(new UpdateClickListener(this));

        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
