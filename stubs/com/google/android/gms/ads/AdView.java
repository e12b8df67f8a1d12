// Stand-in for AdMob's banner AdView (AdMob cannot be reached here): an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored, as is the size; the library requires both before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(fill -> listener.onAdLoaded(), () -> listener.onAdFailedToLoad(new LoadAdError()));
    }
}
