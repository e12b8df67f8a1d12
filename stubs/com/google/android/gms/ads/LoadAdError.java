// Stand-in for AdMob's LoadAdError (AdMob cannot be reached here).
package com.google.android.gms.ads;

public class LoadAdError {
}
