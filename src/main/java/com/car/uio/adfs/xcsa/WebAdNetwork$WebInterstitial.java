/*
 * Shows a full-screen web ad from the "web" config's "interstitial" value, with a countdown whose
 * end turns the timer into a close mark. Back is disabled, so that mark is the way out.
 */
package com.car.uio.adfs.xcsa;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import b.t.WebAd;

import app.core.main.ads.AppConfig;
import core.feature.main.screen.actions.CloseInterstitialClickListener;

import java.util.Objects;

import mazzrenn.injector.car.R;

public class WebAdNetwork$WebInterstitial extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_web_interstitial);

        LinearLayout container = findViewById(R.id.big_strispace);
        WebAd.show(container, Objects.requireNonNull(AppConfig.config.optJSONObject("web")).optString("interstitial"), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        CardView progress = findViewById(R.id.progress);
        TextView timer = findViewById(R.id.timer);
        // A negative timer hides the countdown card, and the close listener is never attached in
        // that case. A missing "timer" reads as 0 and takes the else branch.
        if (Objects.requireNonNull(AppConfig.config.optJSONObject("web")).optInt("timer") < 0) {
            progress.setVisibility(View.GONE);
        } else {
            // Seconds become milliseconds, so a timer of 5 gives 5000 ms, and 0 ends at once with
            // the close mark.
            long time = Objects.requireNonNull(AppConfig.config.optJSONObject("web")).optInt("timer") * 1000;
            new CountDownTimer(time, 1000) {
                public void onTick(long millis) {
                    // Integer division drops the fraction, so 4,900 ms left shows "4".
                    timer.setText(String.valueOf(millis / 1000));
                }
                public void onFinish() {
                    timer.setText("✖");
                    // The close listener is only attached after the countdown, so it cannot be
                    // tapped earlier.
                    timer.setOnClickListener(new CloseInterstitialClickListener(WebAdNetwork$WebInterstitial.this));
                }
            }.start();
        }
    }

    /**
     * Empty on purpose to swallow the back key, so the screen cannot be left that way.
     */
    @Override
    public void onBackPressed() {}
}
