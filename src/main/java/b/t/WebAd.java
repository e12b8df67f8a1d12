/*
 * Embeds a JavaScript-enabled WebView that shows a web ad, and sends every link the page navigates
 * to into WebScreenTool instead of the ad view.
 */
package b.t;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.car.vvc.WebScreenTool;

/** The web ad view. */
public class WebAd {

    /**
     * Adds to container a WebView of width x height dp (or MATCH_PARENT) that loads url. A link
     * tapped in it opens in WebScreenTool.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void show(LinearLayout container, String url, int width, int height) {
        WebView webView = new WebView(container.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                view.getContext().startActivity(new Intent(view.getContext(), WebScreenTool.class).putExtra("url", link));
                // Returning true stops the WebView from loading the link itself.
                return true;
            }
        });
        float density = container.getResources().getDisplayMetrics().density;
        // Negative sizes are layout constants such as MATCH_PARENT and pass through unchanged.
        // Other sizes are dp, so a height of 100 at density 2.5 becomes 250 px. Each call adds one
        // more WebView to the container.
        container.addView(webView, new LinearLayout.LayoutParams(width < 0 ? width : (int) (width * density),
                height < 0 ? height : (int) (height * density)));
        webView.loadUrl(url);
    }
}
