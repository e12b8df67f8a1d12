/*
 * Asks the launcher to fetch the config again; the config test expects the loading view to be
 * visible right after the tap.
 */
package core.feature.base;

import android.view.View;

import com.car.vvc.PantallaOpener;

public final class RetryClickListener implements View.OnClickListener {
    public final PantallaOpener screen;

    @Override
    public final void onClick(View view) {
        screen.fetchConfig();
    }

    public RetryClickListener(PantallaOpener screen) {
        this.screen = screen;
    }
}
