// Stand-in for AdMob's AdError (AdMob cannot be reached here).
package com.google.android.gms.ads;

public class AdError {
}
