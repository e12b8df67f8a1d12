// Stand-in for StartApp's StartAppAd: an ad service that cannot be reached here. Its back-press
// ad shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static void onBackPressed(Context context) {
    }
}
