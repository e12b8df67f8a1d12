/*
 * Creates the app-open ad handler when the process starts, before any activity, and keeps it in a
 * public field.
 */
package com.car.vvc;

import android.app.Application;

import com.car.uio.adfs.xcsa.AdNetworkAppOpen;

/** The app: it shows an app-open ad whenever it comes to the foreground. */
public class CarApp extends Application {
    public AdNetworkAppOpen appOpen;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpen = new AdNetworkAppOpen(this);
    }
}
