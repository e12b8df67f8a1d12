/*
 * Shows the page given in the intent extra "url" in a WebView with JavaScript on, hiding the
 * loader and showing a back button once a page finishes. Plain web links stay inside the view.
 * Play Store detail links go to the market app, and other schemes go to the system. A main-frame
 * load error closes the screen, and back first walks the view's history.
 */
package com.car.vvc;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import core.feature.base.BackClickListener;
import core.feature.base.WebDownloadListener;

import mazzrenn.injector.car.R;

public class WebScreenTool extends AppCompatActivity {

    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocky_vision_web);

        LinearLayout loading = findViewById(R.id.loading);
        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(this));

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // Both commit and start make the view visible, whichever comes first.
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page closes the screen; failing images or scripts are
                // ignored.
                if (request.isForMainFrame()) {
                    WebScreenTool.this.finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs at the end of every page load, including each later link followed inside
                // the view.
                loading.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("https://play.google.com/store/apps/details?id=")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("market://details?id=").append(url.replaceFirst("^(.*?)?id=", "")).toString()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no app for market links, false lets the WebView load the https page
                        // itself.
                        return false;
                    }
                    return true;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Plain web links load inside this WebView.
                    return false;
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No app takes this link: the page stays
                    }
                    // Other schemes always return true, so the WebView never tries to load them,
                    // even when no app opened them.
                    return true;
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
