// Stand-in for AdMob's AdSize (AdMob cannot be reached here).
package com.google.android.gms.ads;

public class AdSize {
    /**
     * No width or height here, unlike the library's sizes.
     */
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
