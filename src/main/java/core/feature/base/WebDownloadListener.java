/*
 * Passes only the download URL to the system as a view intent, so another app, not this WebView,
 * fetches the file.
 */
package core.feature.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.car.vvc.WebScreenTool;

/** Hands a download to the browser. */
public final class WebDownloadListener implements DownloadListener {
    public final WebScreenTool screen;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public WebDownloadListener(WebScreenTool screen) {
        this.screen = screen;
    }
}
