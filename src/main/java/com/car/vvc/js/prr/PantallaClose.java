/*
 * The launcher opens this screen when the config asks for no update. It has start, rate and exit
 * buttons, each bound to a listener class that receives this activity, and a banner below.
 */
package com.car.vvc.js.prr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.promo.ExitClickListener;
import app.ads.promo.PantallaCloseFunnelListener;
import app.ads.promo.PantallaCloseRateListener;
import app.core.main.ads.AppConfig;

import mazzrenn.injector.car.R;

public class PantallaClose extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_screen_close);

        findViewById(R.id.start).setOnClickListener(new PantallaCloseFunnelListener(this));
        findViewById(R.id.rate).setOnClickListener(new PantallaCloseRateListener(this));
        findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));

        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));
    }
}
