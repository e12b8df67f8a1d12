/*
 * Handles a failed config fetch by hiding the launcher's loading view and showing its retry
 * button. ConfigResponseListener also calls it for a body that yields no config.
 */
package core.feature.base;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.car.vvc.PantallaOpener;

public final class ConfigErrorListener implements Response.ErrorListener {
    public final PantallaOpener screen;

    @Override
    public final void onErrorResponse(VolleyError error) {
        screen.loading.setVisibility(View.GONE);
        screen.retry.setVisibility(View.VISIBLE);
    }

    public ConfigErrorListener(PantallaOpener screen) {
        this.screen = screen;
    }
}
