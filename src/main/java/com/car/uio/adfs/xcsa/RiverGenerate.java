/*
 * Shows a progress bar for a fixed four seconds, then swaps it for a next button that leads on,
 * with a banner loaded meanwhile.
 */
package com.car.uio.adfs.xcsa;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.ads.AppConfig;
import core.feature.main.screen.actions.NextScreenClickListener;

import mazzrenn.injector.car.R;

public class RiverGenerate extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_lead_generate);

        ImageView next = findViewById(R.id.next);
        ProgressBar loading = findViewById(R.id.loading);
        // The listener is attached at once, so it works as soon as onFinish makes the button
        // visible.
        next.setOnClickListener(new NextScreenClickListener(RiverGenerate.this));

        //Carga Banner
        AppConfig.loadBanner(findViewById(R.id.trujsmall_strispace));

        //CountDownTimer
        CountDownTimer counter = new CountDownTimer(4000, 1000) {
            // Ticks come every 1000 ms but do nothing; only the end of the timer matters.
            public void onTick(long i) {}
            public void onFinish() {
                // Runs once the 4000 ms have passed, hiding the progress bar and showing the
                // button.
                loading.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
            }
        };
        counter.start();
    }
}
