// Stand-in for AdMob's AdLoadCallback (AdMob cannot be reached here).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a load of this stand-in: ad when it is filled. */
    public void answer(AdT ad) {
        AdRequest.answer(fill -> onAdLoaded(ad), () -> onAdFailedToLoad(new LoadAdError()));
    }
}
