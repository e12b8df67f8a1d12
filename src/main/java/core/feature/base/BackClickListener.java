/*
 * Finishes the WebScreenTool it was built with, which returns to the screen that opened it.
 */
package core.feature.base;

import android.view.View;

import com.car.vvc.WebScreenTool;

public final class BackClickListener implements View.OnClickListener {
    public final WebScreenTool screen;

    @Override
    public final void onClick(View view) {
        screen.finish();
    }

    public BackClickListener(WebScreenTool screen) {
        this.screen = screen;
    }
}
