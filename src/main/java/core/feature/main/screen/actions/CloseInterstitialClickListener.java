/*
 * Closes the interstitial activity it is given by finishing it, which returns to the screen
 * beneath.
 */
package core.feature.main.screen.actions;

import android.app.Activity;
import android.view.View;

public final class CloseInterstitialClickListener implements View.OnClickListener {
    public final Activity interstitial;

    @Override
    public final void onClick(View view) {
        interstitial.finish();
    }

    public CloseInterstitialClickListener(Activity interstitial) {
        this.interstitial = interstitial;
    }
}
